// Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting, not served here): the area of the
// chart view where the data is plotted.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}
