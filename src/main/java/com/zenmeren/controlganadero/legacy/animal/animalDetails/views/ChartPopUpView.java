/*
 * A chart marker that pops up over the selected point. It shows the point's value through a
 * caller-supplied format string and, when the entry carries a Date, that date as well.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.views;

import android.content.Context;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.legacy.custom.I18nTextView;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ChartPopUp que va hacer surgir al lado del valor seleccionado en el Chart
 */
public class ChartPopUpView extends MarkerView {

    /**
     * The locale is taken from the device language once, when the marker is built, so a later
     * language change does not affect this formatter.
     */
    private final SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy", new Locale(ControlGanaderoApplication.getCurrentDeviceLanguage()));

    private I18nTextView mEtValue;
    private I18nTextView mEtDate;
    private String mValueUnit;

    /**
     * Constructor de la ventana pop-up del chart
    * */
    public ChartPopUpView(Context context, String valueUnit) {
        super(context, R.layout.chart_pop_up_view);

        mEtValue = findViewById(R.id.tv_chart_pop_up_value);
        mEtDate = findViewById(R.id.tv_chart_pop_up_date);

        mValueUnit = valueUnit;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // mValueUnit is used as a format string and must accept one int. The Y value is truncated
        // toward zero, so 12.9 with "%d kg" shows "12 kg".
        mEtValue.setText(String.format(mValueUnit, (int)e.getY()));
        // Entries without a Date payload leave the date text unchanged from the previously
        // selected point.
        if(e.getData() != null && e.getData() instanceof Date)
            mEtDate.setText(df.format((Date) e.getData()));

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height plus 15 pixels, so it
        // sits centred above the touched point.
        return new MPPointF(-(getWidth() / 2f), -getHeight() - 15);
    }
}
