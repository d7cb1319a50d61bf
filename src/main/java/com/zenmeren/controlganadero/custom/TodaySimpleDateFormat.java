/*
 * Formats a date with a fixed SimpleDateFormat pattern, except that a date falling on the current
 * day yields the translated TR_HOY string instead.
 */
package com.zenmeren.controlganadero.custom;

import android.text.format.DateUtils;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TodaySimpleDateFormat {

    private SimpleDateFormat mSimpleDateFormat;

    public TodaySimpleDateFormat(String pattern) {
        mSimpleDateFormat = new SimpleDateFormat(pattern);
    }

    public String format(Date date) {
        // DateUtils.isToday compares against the device's current day in its default time zone.
        Boolean today = DateUtils.isToday(date.getTime());
        String dateToFormat = today ? I18nUtils.getTranslatedResource(R.string.TR_HOY) : mSimpleDateFormat.format(date);

        return dateToFormat;
    }
}
