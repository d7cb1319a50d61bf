package com.zenmeren.commons.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** "" for null, else the value's text. */
    public static String getStringNullSafe(Object value) {
        return value == null ? "" : value.toString();
    }

    /** The text with its first letter in upper case. */
    public static String capitalize(String value) {
        if (isEmpty(value)) {
            return value;
        }
        return value.substring(0, 1).toUpperCase() + value.substring(1);
    }
}
