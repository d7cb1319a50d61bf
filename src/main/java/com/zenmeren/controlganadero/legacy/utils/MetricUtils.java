/*
 * Converts density-independent sizes to pixels from the screen's densityDpi, reading display
 * metrics either through the application instance or a supplied Context.
 */
package com.zenmeren.controlganadero.legacy.utils;

import android.content.Context;

import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;

public class MetricUtils {

	/**
	 * Scales by densityDpi/160 and rounds. For example, densityDpi 320 turns 10 into 20.
	 */
	public static int dp(int dpi){

		float screenDensity = ControlGanaderoApplication.getCurrent().getResources().getDisplayMetrics().densityDpi;
		float scaleFactor = screenDensity / 160f;
		// Math.round rounds halves up: densityDpi 240 gives a factor of 1.5, so 3 becomes 4.5 and
		// then 5.
		int realDpi = Math.round(dpi * scaleFactor);			

		return realDpi;

	}
	
	public static int dp(Context context, int dpi){

		float screenDensity = context.getResources().getDisplayMetrics().densityDpi;
		float scaleFactor = screenDensity / 160f;
		int realDpi = Math.round(dpi * scaleFactor);			

		return realDpi;

	}
	
}
