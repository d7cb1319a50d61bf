/*
 * CardView that measures itself square, with its height following the width constraint.
 */
package com.zenmeren.controlganadero.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class SquareCardView extends CardView {

    public SquareCardView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so a 300 px width also yields a 300 px
        // height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
