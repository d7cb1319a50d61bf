/*
 * Centred, initially hidden container holding one ProgressBar. show and showTranslucent make it
 * visible at full or half opacity, and dismiss hides it again.
 */
package com.zenmeren.controlganadero.custom;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class ProgressView extends LinearLayout {
    private ProgressBar mProgressBar;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);

        mProgressBar = new ProgressBar(getContext());

        addView(mProgressBar);
    }

    public ProgressView(Context context) {
        this(context, null);
    }


    public void show() {
        if (mProgressBar != null) {
            this.setVisibility(VISIBLE);
            // Alpha is reset explicitly, because showTranslucent leaves the whole view at 0.5 and
            // changing visibility alone does not restore it.
            setAlpha(1f);
        }
    }

    public void dismiss() {
        if (mProgressBar != null) {
            // GONE also removes the view from layout, not only from drawing.
            this.setVisibility(GONE);
        }

    }




    public void showTranslucent() {
        if (mProgressBar != null) {
            this.setVisibility(VISIBLE);
            setAlpha(0.5f);
        }
    }

    public void setProgressColor(int color) {
        if (mProgressBar != null)
            mProgressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);

    }
}
