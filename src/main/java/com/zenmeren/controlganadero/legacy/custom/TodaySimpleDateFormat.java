package com.zenmeren.controlganadero.legacy.custom;

import android.text.format.DateUtils;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Wrapper around SimpleDateFormat that formats the Date with the translated TR_HOY String in case it is today.
 * Warnings: take into account that the String displayed wont be the same is the date formatted is
 * not today
 */
public class TodaySimpleDateFormat{

    private SimpleDateFormat mSimpleDateFormat;

    /**
     * Uses the default locale. A SimpleDateFormat instance is not thread-safe.
     */
    public TodaySimpleDateFormat(String pattern) {
        mSimpleDateFormat = new SimpleDateFormat(pattern);
    }


    /**
     * A date that falls today on the device clock returns the translated TR_HOY, ignoring the
     * pattern.
     */
    public String format(Date date) {
        if (DateUtils.isToday(date.getTime())) {
            return I18nUtils.getTranslatedResource(R.string.TR_HOY);
        } else {
            return mSimpleDateFormat.format(date);
        }
    }
}
