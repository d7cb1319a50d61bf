/*
 * Adds a fixed bottom offset below only the last adapter item of a RecyclerView; every other item
 * gets a bottom offset of zero.
 */
package com.zenmeren.controlganadero.legacy.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomPaddingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mBottomPadding;

    public BottomPaddingItemDecoration(int bottomPadding) {
        super();

        mBottomPadding = bottomPadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: with 5 items, only position 4 gets the padding. A view with no adapter position
        // (-1) takes the zero branch.
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = mBottomPadding;
        }
    }

}
