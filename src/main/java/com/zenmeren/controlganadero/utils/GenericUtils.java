/*
 * Hides the soft keyboard and formats milk and weight amounts with the unit names of the selected
 * farm. Weights are first rounded to two decimals through formatDecimal.
 */
package com.zenmeren.controlganadero.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenmeren.controlganadero.model.FincaTable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class GenericUtils {

    /**
     * Does nothing when no view in the activity has focus, because the keyboard is hidden through
     * the focused view's window token.
     */
    public static void forceKeyboardClose(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void forceKeyboardClose(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);

        // Hides the keyboard only while the input method is active, using the given view's window
        // token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static String formatStringMilk(double value) {
        // The unit name comes from the selected farm. Litro, Botella and Galón become plural for
        // any nonzero value, and other names pass through unchanged. Example: 2.5 with Litro gives
        // "2.5 Litros", 0 gives "0 Litro", and 1 gives "1.0 Litros".
        String mMediaLeche = FincaTable.getSelectedFarm().getMedidaLeche().getNombre();

        if (mMediaLeche.equals("Litro")) {
            if (value == 0) {
                mMediaLeche = "Litro";
            } else {
                mMediaLeche = "Litros";
            }
        }

        if (mMediaLeche.equals("Botella")) {
            if (value == 0) {
                mMediaLeche = "Botella";
            } else {
                mMediaLeche = "Botellas";
            }
        }

        if (mMediaLeche.equals("Galón")) {
            if (value == 0) {
                mMediaLeche = "Galón";
            } else {
                mMediaLeche = "Galones";
            }
        }

        String valueFormat;

        // Zero is written as "0" because String.valueOf would give "0.0"; other values keep Java's
        // double formatting.
        if(value == 0){
            valueFormat = "0";
        }
        else{
            valueFormat = String.valueOf(value);
        }

        return valueFormat + " " + mMediaLeche;
    }

    public static String formatStringMeal(double value) {
        // The value is rounded to two decimals before formatting, and the farm's weight unit name
        // is appended as it is stored.
        value = formatDecimal(value);

        String mMedidaPeso = FincaTable.getSelectedFarm().getMedidaPeso().getNombre();

        if (mMedidaPeso.equals("Libra")) {
            if (value > 0) {
                mMedidaPeso = "Libra";
            } else if (value == 0) {
                mMedidaPeso = "Libra";
            }
        }

        if (mMedidaPeso.equals("Kilogram")) {
            if (value > 0) {
                mMedidaPeso = "Kilogram";
            } else if (value == 0) {
                mMedidaPeso = "Kilogram";
            }
        }

        if (mMedidaPeso.equals("At")) {
            if (value > 0) {
                mMedidaPeso = "At";
            } else if (value == 0) {
                mMedidaPeso = "At";
            }
        }

        String valueFormat;

        if(value == 0){
            valueFormat = "0";
        }
        else{
            valueFormat = String.valueOf(value);
        }

        return valueFormat + " " + mMedidaPeso;
    }

    public static double formatDecimal(double number) {

        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator('.');
        // The '.' separator keeps the formatted text readable by parseDouble in any locale.
        // Example: 3.14159 formats as "3.14" and parses to 3.14, and 0.5 formats as ".50" and
        // parses to 0.5. NaN returns 0.
        DecimalFormat decimalFormat = new DecimalFormat("#.00", otherSymbols);
        return Double.isNaN(number) ? 0 : Double.parseDouble(decimalFormat.format(number));
    }

}
