/*
 * Spinner adapter whose rows show one stored date instead of their items' text; the item list only
 * sets how many rows exist, and GenerateReportActivity gives it a single placeholder node. Callers
 * set the date and call notifyDataSetChanged to redraw.
 */
package com.zenmeren.controlganadero.legacy.reports;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.custom.I18nTextView;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;

import java.util.Date;
import java.util.List;

public class ReportDateAdapter<T> extends ArrayAdapter<T>{

    private Date mDate;

    public ReportDateAdapter(Context context, List<T> objects) {
        super(context, R.layout.item_simple_textview, objects);
    }

    public Date getDate() {
        return mDate;
    }

    public void setDate(Date date) {
        this.mDate = date;
    }

    /**
     * Rows built as I18nTextView get mDate in DATE_FORMAT_NUMERIC_TODAY, or blank text when no
     * date is set.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        if (view instanceof I18nTextView) {
            if(mDate != null) {
                ((I18nTextView) view).setText(StaticResources.DATE_FORMAT_NUMERIC_TODAY.format(mDate));
            } else {
                ((I18nTextView) view).setText("");
            }
        }

        return view;
    }
}
