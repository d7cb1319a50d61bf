package com.zenmeren.commons.utils;

import android.content.Context;
import android.util.TypedValue;

public final class DimensionUtils {

    private DimensionUtils() {
    }

    /** Pixels of a size given in dp on the context's screen. */
    public static int getPixelsFromDPI(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
