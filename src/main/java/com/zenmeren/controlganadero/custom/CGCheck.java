/*
 * A toggle view made of a clickable background image, an abbreviated text shown in a circle and a
 * full text label, all inflated from a layout. Construction inflates the layout, finds the child
 * views, loads the two background drawables and wires the click, in that order. XML attributes are
 * applied only after that, because they write to those views and drawables. setChecked stores the
 * state, restyles the label and background, then reports to an optional listener. setSilentChecked
 * restyles the same way but never reports. Until one of them runs, the background image keeps
 * whatever the layout gives it.
 */
package com.zenmeren.controlganadero.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenmeren.controlganadero.R;

public class CGCheck extends ConstraintLayout implements Checkable{


    /**
     * Shown while checked. setColor tints this drawable, so the chosen color only appears in the
     * checked state.
     */
    private Drawable mBackgroundDrawableChecked;
    private Drawable mBackgroundDrawableUnhecked;

    private ImageView mButtonBackground;
    private TextView mTextAbbr;
    private TextView mTextFull;
    private boolean mIsChecked;
    private int mColor;

    /**
     * Borrowed from CompoundButton because it has the right shape. The button argument it receives
     * is always null, since this view is not a CompoundButton.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckChangedListener;


    /**
     * The code-only constructor applies no XML attributes, so texts and color must be set through
     * the public setters.
     */
    public CGCheck(Context context) {
        super(context);
        initialize();
    }


    /**
     * initialize must run before initAttrs. The attribute setters dereference the found text views
     * and the checked drawable, and these are null until then.
     */
    public CGCheck(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
        initAttrs(attrs);
    }


    public CGCheck(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
        initAttrs(attrs);
    }


    /**
     * Each attribute is applied only when present. The white fallback in getColor is never used,
     * because hasValue is checked first.
     */
    private void initAttrs(@Nullable AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.CGCheck);

        // Indices: 0 = body text, 1 = circle text, 2 = color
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
     * SRC_ATOP paints the color only over the drawable's own opaque pixels, so the shape is kept.
     * The abbreviated text view must have a background in the layout, or getBackground has nothing
     * to tint.
     */
    public void setColor(int color){
        mBackgroundDrawableChecked.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        mTextAbbr.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }


    /**
     * Builds an oval GradientDrawable filled with the given solid color.
     */
    private Drawable createBackgroundCircle(int color) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        return circle;
    }



    public void setCircleText(String text) {
        mTextAbbr.setText(text);
    }


    public void setBodyText(String text) {
        mTextFull.setText(text);
    }


    private void initialize() {

        // The layout is attached to this view. findViewById in initComponents can only find the
        // children once they are attached.
        LayoutInflater.from(getContext()).inflate(R.layout.view_cgcheck, this, true);

        initComponents();

        initDrawables();

        initButtons();
    }


    private void initDrawables() {
        // Both drawables are loaded once here and swapped in changeBackground. Because the same
        // instances are reused, a tint from setColor persists across toggles.
        mBackgroundDrawableUnhecked = getContext().getResources().getDrawable(R.drawable.shape_stroke_rectangle_rounded_corners);
        mBackgroundDrawableChecked = getContext().getResources().getDrawable(R.drawable.shape_rectangle_rounded_corners_full);
    }

    private void initButtons() {
        mButtonBackground.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the background image goes through toggle and then setChecked, so the
                // listener is notified.
                toggle();
            }
        });
    }


    private void initComponents() {
        mButtonBackground = (ImageView) findViewById(R.id.cgcheck_image_background);
        mTextAbbr = (TextView) findViewById(R.id.cgcheck_text_button_abbreviated);
        mTextFull = (TextView) findViewById(R.id.cgcheck_text_button_full);
    }


    /**
     * The listener is called on every call, even when the new state equals the current one,
     * because the state is never compared first.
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
        }
        else{
            mButtonBackground.setBackgroundDrawable(mBackgroundDrawableUnhecked);
        }

    }

    /**
     * Checked gives a white, fully opaque label. Unchecked gives black at alpha 0.54.
     */
    private void changeTextColor() {
         if (mIsChecked){
            mTextFull.setTextColor(Color.WHITE);
             mTextFull.setAlpha(1f);
        }

        else{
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


    public void setOnCheckChangedListener(CompoundButton.OnCheckedChangeListener callback) {
        mOnCheckChangedListener = callback;
    }


    // Updates the checked state without notifying the listener
    public void setSilentChecked(boolean checked) {
        mIsChecked = checked;
        changeTextColor();
        changeBackground();
    }
}
