/*
 * Spinner adapter that ignores its items' text and shows one stored date in every row built by
 * getView; the activity gives it a single placeholder node and updates the date after each pick.
 */
package com.zenmeren.controlganadero.reports;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.custom.I18nTextView;
import com.zenmeren.controlganadero.utils.StaticResources;

import java.util.Date;
import java.util.List;

/**
 * Adaptador simple para Spinners.
 */

public class ReportDateAdapter<T> extends ArrayAdapter<T> {

    /**
     * Date shown by getView; null gives an empty row.
     */
    private Date mDate;

    public ReportDateAdapter(Context context, List<T> objects) {
        super(context, R.layout.item_simple_textview, objects);
    }

    public Date getDate() {
        return mDate;
    }

    public void setDate(Date mDate) {
        this.mDate = mDate;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Only rows inflated as I18nTextView are rewritten; any other view keeps ArrayAdapter's
        // default text.
        if (view instanceof I18nTextView) {
            if (mDate != null)
                ((I18nTextView) view).setText(StaticResources.DATE_FORMAT_NUMERIC_TODAY.format(mDate));
            else
                ((I18nTextView) view).setText("");
        }
        return view;
    }
}
