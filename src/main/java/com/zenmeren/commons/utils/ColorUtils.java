package com.zenmeren.commons.utils;

import android.graphics.Color;

public final class ColorUtils {

    private ColorUtils() {
    }

    /** A colour written "#RRGGBB", "#AARRGGBB" or without the "#". */
    public static int parseColor(String color) {
        String value = color.trim();
        return Color.parseColor(value.startsWith("#") ? value : "#" + value);
    }
}
