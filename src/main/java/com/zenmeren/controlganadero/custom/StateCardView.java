/*
 * CardView that recolours its background for each drawable state, using the colour list it had at
 * construction, and fades to a configurable alpha while pressed.
 */
package com.zenmeren.controlganadero.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zenmeren.controlganadero.R;

public class StateCardView extends CardView {
    /**
     * Keeps the original state list, because setCardBackgroundColor(int) below replaces the card's
     * own list with a single colour.
     */
    private ColorStateList mCardBackgroundColor;
    private float mOnClickAlpha = 1f;

    public StateCardView(Context context) {
        super(context);
        init();
    }

    public StateCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StateCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        init();
        extractAttrs(attrs);
    }

    private void extractAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.StateCardView);
        // Pressed alpha comes from index 0; the default of 1 means no fade.
        mOnClickAlpha = ta.getFloat(0, 1);
        ta.recycle();
    }

    private void init() {
        if (getCardBackgroundColor() != null)
            mCardBackgroundColor = getCardBackgroundColor();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        int[] drawableState = getDrawableState();
        // Picks the colour for the current state set, or 0 (transparent) if the list has no match.
        setCardBackgroundColor(mCardBackgroundColor.getColorForState(drawableState, 0));
        if (checkContains(drawableState, android.R.attr.state_pressed)) {
            // Alpha drops to mOnClickAlpha while pressed, for example 0.6, and returns to 1 for
            // any other state.
            setAlpha(mOnClickAlpha);
        } else {
            setAlpha(1f);
        }
    }

    private boolean checkContains(int[] stateSet, int targetState) {
        for (int state : stateSet) {
            if (state == targetState) {
                return true;
            }
        }
        return false;
    }
}
