/*
 * Marker popup for an MPAndroidChart chart. refreshContent writes the highlighted entry's Y value
 * through a caller-supplied format string, and writes the entry's date when its data object is a
 * Date. getOffset then places the popup centred above the touched point.
 */
package com.zenmeren.controlganadero.animal.animalDetails.views;

import android.content.Context;

import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.custom.I18nTextView;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ChartPopUpView extends MarkerView {
    /**
     * Formats with an abbreviated month name in the device language reported by the application.
     */
    private final SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy", new Locale(ControlGanaderoApplication.getCurrentDeviceLanguage()));
    private I18nTextView mEtValue;
    private I18nTextView mEtDate;
    private String mValueUnit;


    public ChartPopUpView(Context context, String valueUnit) {
        super(context, R.layout.chart_pop_up_view);
        // Elementos en los que se mostrara el dato
        mEtValue = (I18nTextView) findViewById(R.id.tv_chart_pop_up_value);
        mEtDate = (I18nTextView) findViewById(R.id.tv_chart_pop_up_date);

        mValueUnit = valueUnit;

    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The Y value is cast to int before formatting, so 12.7 shows as 12. mValueUnit therefore
        // needs an integer conversion such as %d, or String.format throws
        // IllegalFormatConversionException.
        mEtValue.setText(String.format(mValueUnit, (int) e.getY()));

        // Si se ha guardado un Date en el campo de data de la entry
        // Lo utilizamos para mostrar la fecha del punto
        if (e.getData() != null && e.getData() instanceof Date) {
            mEtDate.setText(df.format((Date) e.getData()));
        }

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the popup left by half its width and up by its height plus 15. For example, a
        // 200x80 marker is drawn at (-100, -95) from the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight() - 15);
    }
}
