/*
 * A centered container around an indeterminate ProgressBar that starts hidden. show makes it fully
 * opaque, showTranslucent shows it at half opacity, and dismiss hides it again without freeing
 * space.
 */
package com.zenmeren.controlganadero.legacy.custom;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class ProgressView extends LinearLayout {

    private ProgressBar mProgressBar;

    public ProgressView(Context ctx) {
        this(ctx, null);
    }

    public ProgressView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Hidden by default, so callers must call show or showTranslucent before it appears.
        setVisibility(GONE);
        mProgressBar = new ProgressBar(getContext());
        addView(mProgressBar);
    }

    public void show() {
        if (mProgressBar != null) {
            setVisibility(VISIBLE);
            // Resets any alpha left over from a previous showTranslucent call.
            setAlpha(1);
        }
    }

    public void dismiss() {
        if (mProgressBar != null) {
            setVisibility(GONE);
        }
    }

    public void showTranslucent() {
        if (mProgressBar != null) {
            setVisibility(VISIBLE);
            setAlpha((float) 0.5);
        }
    }

    public void setProgressColor(int color) {
        if (mProgressBar != null) {
            // MULTIPLY tints the spinner by multiplying each pixel with the color.
            mProgressBar.getIndeterminateDrawable().setColorFilter(color,
                    PorterDuff.Mode.MULTIPLY);
        }
    }
}
