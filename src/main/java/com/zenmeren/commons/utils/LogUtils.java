/*
 * Wraps android.util.Log behind two mutable static fields, so logging can be switched on and given
 * another tag at runtime. String.valueOf turns a null message, or an exception without one, into
 * the text "null" before it reaches Log.
 */
package com.zenmeren.commons.utils;

import android.util.Log;

/** The application's log, under LOG_TAG; silent unless LOG_ENABLED. */
public final class LogUtils {

    public static boolean LOG_ENABLED = false;
    public static String LOG_TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(String message) {
        if (LOG_ENABLED) {
            Log.d(LOG_TAG, String.valueOf(message));
        }
    }

    public static void e(String message) {
        if (LOG_ENABLED) {
            Log.e(LOG_TAG, String.valueOf(message));
        }
    }

    public static void e(Exception exception) {
        if (LOG_ENABLED) {
            Log.e(LOG_TAG, String.valueOf(exception.getMessage()), exception);
        }
    }
}
