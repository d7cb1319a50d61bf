package com.zenmeren.controlganadero.legacy.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class GenericUtils {
	
	
	/**
	 * Method to close keyboard
	 * @param activity the activity in which the keyboard is being used and is needed to be closed.
	 * */
	public static void forceKeyboardClose(Activity activity) {
		// If no view has focus there is no window token to use, so nothing happens.
		InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if(activity.getCurrentFocus() != null) {
			// HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
			inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Closes the keyboard attached to the given view
	 * */
	public static void forceKeyboardClose(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks to hide only when an input method is active.
        if(imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
	
}
