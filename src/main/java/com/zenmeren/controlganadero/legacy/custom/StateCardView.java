/*
 * A CardView whose background follows a color state list captured at construction, and which dims
 * to a configured alpha while pressed. drawableStateChanged picks the color for the current state
 * and resets alpha to 1 when not pressed.
 */
package com.zenmeren.controlganadero.legacy.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.zenmeren.controlganadero.R;

public class StateCardView extends CardView {

    private ColorStateList mCardBackgroundColor;

    /**
     * The alpha used while pressed; read from attribute index 0, defaulting to 1, which means no
     * dimming.
     */
    private float mOnClickAlpha = 1f;

    public StateCardView(Context context) {
        super(context);
        init();
    }

    public StateCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StateCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        init();
        extractAttrs(attrs);
    }

    private void extractAttrs(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StateCardView);
        mOnClickAlpha = a.getFloat(0, 1f);
        a.recycle();
    }


    private void init() {
        if (getCardBackgroundColor() != null) {
            // Keeps the full state list, because setCardBackgroundColor in drawableStateChanged
            // later replaces the card's list with a single color.
            mCardBackgroundColor = getCardBackgroundColor();
        }
    }


    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Falls back to 0, transparent, when the list has no color for the current state.
        setCardBackgroundColor(mCardBackgroundColor.getColorForState(getDrawableState(), 0));
        if (checkContains(getDrawableState(), android.R.attr.state_pressed)) {
            setAlpha(mOnClickAlpha);
        } else {
            setAlpha(1);
        }
    }

    private boolean checkContains(int[] drawableState, int targetState) {
        for (int state : drawableState) {
            if (state == targetState) return true;
        }
        return false;
    }
}
