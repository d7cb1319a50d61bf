/*
 * A checkable tile that inflates its own layout with a full-text label, an abbreviated label and a
 * background image, and repaints them whenever its checked state changes. A click on the
 * background image calls toggle, which goes through setChecked; setChecked repaints the label and
 * background and then notifies the registered listener, while setSilentChecked repaints without
 * notifying. setColor tints the checked-state drawable and the abbreviated label's background. The
 * attribute constructors run initialize before initAttrs, because the attribute setters write into
 * views and drawables that only exist after inflation.
 */
package com.zenmeren.controlganadero.legacy.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.zenmeren.controlganadero.R;

/**
 * Custom Check View, to change background on click
 */

public class CGCheck extends ConstraintLayout implements Checkable {


    private int mColor;
    private boolean mIsChecked;

    private TextView mTextAbbr;
    private TextView mTextFull;
    private ImageView mButtonBackground;

    /**
     * Background drawables for the two states, loaded once in initDrawables; setColor tints only
     * the checked one, so the unchecked outline keeps its resource colour.
     */
    private Drawable mBackgroundDrawableUnhecked;
    private Drawable mBackgroundDrawableChecked;

    private CompoundButton.OnCheckedChangeListener mOnCheckChangedListener;

    /**
     * This constructor skips initAttrs, so text and colour keep the layout defaults until the
     * public setters are called.
     */
    public CGCheck(Context context) {
        super(context);
        initialize();
    }

    public CGCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
        initAttrs(attrs);
    }

    public CGCheck(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
        initAttrs(attrs);
    }

    /**
     * Attributes are read by index from the CGCheck styleable, and each setter runs only when its
     * attribute is present, so the Color.WHITE fallback is never used.
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CGCheck);

        // 0: body text, 1: circle text, 2: circle color
        if (a.hasValue(0)) {
            setBodyText(a.getString(0));
        }

        if (a.hasValue(1)) {
            setCircleText(a.getString(1));
        }

        if (a.hasValue(2)) {
            setColor(a.getColor(2, Color.WHITE));
        }
        a.recycle();
    }

    /**
     * SRC_ATOP paints the colour only where the drawable already has pixels, so the
     * rounded-rectangle shape and its transparency are kept.
     */
    public void setColor(final int color) {
        mBackgroundDrawableChecked.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        mTextAbbr.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    private Drawable createBackgroundCircle(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(color);
        return shape;
    }

    /**
     * A null text throws at the length check. Texts shorter than 3 characters keep the layout's
     * size; longer ones shrink by 4sp per extra character, e.g. 3 chars gives 19 - 1*4 = 15sp and
     * 4 chars gives 11sp.
     */
    public void setCircleText(String text) {
        mTextAbbr.setText(text);

        if (text.length() < 3) {
            return;
        }

        // set text size for abbreviated button text
        int textSize = 19 - (text.length() - 2) * 4;

        // A zero height with a 1:1 dimension ratio makes ConstraintLayout derive the height from
        // the wrapped width, so the abbreviated label stays square as the text changes.
        final ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) mTextAbbr.getLayoutParams();
        params.width = Constraints.LayoutParams.WRAP_CONTENT;
        params.height = 0;
        params.dimensionRatio = "1:1";
        mTextAbbr.setLayoutParams(params);
        mTextAbbr.invalidate();

        mTextAbbr.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void setBodyText(String text) {
        mTextFull.setText(text);
    }

    public String getBodyText() {
        return mTextFull.getText().toString();
    }

    /**
     * Children must be found right after inflation, and the drawables loaded before any click can
     * call setChecked, which uses them.
     */
    private void initialize() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_cgcheck, this, true);

        initComponents();
        initDrawables();

        initButtons();
    }

    private void initDrawables() {
        mBackgroundDrawableUnhecked = getContext().getResources()
                .getDrawable(R.drawable.shape_stroke_rectangle_rounded_corners);

        mBackgroundDrawableChecked = getContext().getResources()
                .getDrawable(R.drawable.shape_rectangle_rounded_corners_full);
    }

    private void initButtons() {
        mButtonBackground.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                toggle();
            }
        });
    }

    private void initComponents() {
        mButtonBackground = findViewById(R.id.cgcheck_image_background);
        mTextAbbr = findViewById(R.id.cgcheck_text_button_abbreviated);
        mTextFull = findViewById(R.id.cgcheck_text_button_full);
    }

    /**
     * The listener is called on every call, even when the state is unchanged. Its button argument
     * is null because this view is not a CompoundButton, so listeners must not rely on it.
     */
    @Override
    public void setChecked(boolean checked) {
        mIsChecked = checked;

        changeTextColor();
        changeBackground();

        if (mOnCheckChangedListener != null) {
            mOnCheckChangedListener.onCheckedChanged(null, checked);
        }
    }

    private void changeBackground() {
        if (mIsChecked) {
            mButtonBackground.setBackgroundDrawable(mBackgroundDrawableChecked);
        } else {
            mButtonBackground.setBackgroundDrawable(mBackgroundDrawableUnhecked);
        }
    }

    /**
     * Checked shows opaque white text on the filled background; unchecked shows black at 54%
     * alpha.
     */
    private void changeTextColor() {
        if (mIsChecked) {
            mTextFull.setTextColor(Color.WHITE);
            mTextFull.setAlpha(1f);
        } else {
            mTextFull.setTextColor(Color.BLACK);
            mTextFull.setAlpha(0.54f);
        }
    }

    @Override
    public boolean isChecked() {
        return mIsChecked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    public void setOnCheckChangedListener(final CompoundButton.OnCheckedChangeListener onCheckChangedListener) {
        mOnCheckChangedListener = onCheckChangedListener;
    }

    /**
     * Same repaint as setChecked but without calling the listener, for state changes made by code
     * that should not trigger callbacks.
     */
    public void setSilentChecked(final boolean checked) {
        mIsChecked = checked;
        changeTextColor();
        changeBackground();
    }
}
