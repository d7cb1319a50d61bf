/*
 * Wraps an MPAndroidChart LineChart for milk production. The constructor styles the axes, hides
 * the description and right axis, and attaches a popup marker; inject then turns a list of
 * milkings into a single line data set. Callers create a wrapper around the chart and call inject
 * straight after.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.productionData.milk;

import androidx.annotation.Nullable;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.views.ChartPopUpView;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimal;
import com.zenmeren.controlganadero.legacy.utils.FontManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class MilkProductionChartWrapper {

    private LineChart mChart;

    /**
     * Styling is applied to the chart passed in, so building a second wrapper for the same chart
     * simply reapplies these settings.
     */
    public MilkProductionChartWrapper(final LineChart mChart) {
        this.mChart = mChart;

        this.mChart.getDescription().setEnabled(false);

        XAxis xAxis = this.mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(FontManager.getInstance().getRobotoMedium());
        xAxis.setTextSize(this.mChart.getContext().getResources().getDimension(R.dimen.text_size_13px));
        xAxis.setTextColor(this.mChart.getContext().getResources().getColor(R.color.color_797979));
        xAxis.setAxisLineColor(this.mChart.getContext().getResources().getColor(R.color.color_797979));
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // XValueFormatter blanks every x label, and granularity 1 keeps the axis stepping by whole
        // list positions.
        xAxis.setValueFormatter(new XValueFormatter());
        xAxis.setGranularity(1f);

        YAxis yAxis = this.mChart.getAxisLeft();
        yAxis.setTypeface(FontManager.getInstance().getRobotoMedium());
        yAxis.setTextSize(this.mChart.getContext().getResources().getDimension(R.dimen.text_size_14px));
        yAxis.setTextColor(this.mChart.getContext().getResources().getColor(R.color.color_6A6A6A));
        yAxis.setAxisLineColor(this.mChart.getContext().getResources().getColor(R.color.color_6A6A6A));
        // Forces exactly two evenly spaced labels on the left axis, which IntValueFormatter prints
        // as truncated whole numbers.
        yAxis.setLabelCount(2, true);
        yAxis.setValueFormatter(new IntValueFormatter());
        yAxis.setDrawLabels(true);
        yAxis.setDrawAxisLine(true);
        yAxis.setDrawGridLines(false);
        yAxis.setDrawZeroLine(true);

        this.mChart.getAxisRight().setEnabled(false);

        // The marker popup is built with the translated liters placeholder and is drawn for a
        // highlighted point.
        final ChartPopUpView mv = new ChartPopUpView(this.mChart.getContext(), I18nUtils.getTranslatedResource(R.string.TR_LITROS_PLACEHOLDER));
        mv.setChartView(mChart);
        this.mChart.setMarker(mv);
    }

    /**
     * Each entry's x value is its index in the list, and the milking date is attached as the
     * entry's data object. Milkings with a null date are skipped, but their index is not reused:
     * if only index 1 has no date, entries land at x=0 and x=2. A null list or one with no dated
     * milkings adds no entries, and the chart's existing data is left as it was.
     */
    public void inject(@Nullable List<OrdenyoAnimal> ordenyos) {
        ArrayList<Entry> entries = new ArrayList<>();
        if (ordenyos != null) {
            for (int i=0; i<ordenyos.size(); i++) {
                if (ordenyos.get(i).getFecha() != null) {
                    entries.add(new Entry(i, ordenyos.get(i).getLitrosTotal(), ordenyos.get(i).getFecha()));
                }
            }
        }

        if (entries.size() > 0) {
            LineDataSet dataSet = new LineDataSet(entries, "");
            dataSet.setDrawCircles(true);
            dataSet.setDrawCircleHole(true);
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSet.setColor(mChart.getContext().getResources().getColor(R.color.primary));
            dataSet.setLineWidth(1);
            dataSet.setFillColor(mChart.getContext().getResources().getColor(R.color.primary));
            dataSet.setDrawFilled(false);

            dataSet.setValueFormatter(new LitrosValueFormatter());

            // Clears any highlighted point before the data is replaced, so the marker does not
            // point into the previous data set.
            this.mChart.highlightValues(null);

            Legend l = this.mChart.getLegend();
            l.setEnabled(false);

            LineData data = new LineData(dataSet);
            this.mChart.setData(data);
            // Forces a redraw with the new data.
            this.mChart.invalidate();
        }
    }

    /**
     * Returns an empty label for every x value, so the x axis draws no text.
     */
    private class XValueFormatter implements IAxisValueFormatter {
        @Override
        public String getFormattedValue(
                final float value,
                final AxisBase axis
        ) {
            return "";
        }

    }

    /**
     * Point values are shown as whole liters by truncation, e.g. 18.6 prints as 18.
     */
    public class LitrosValueFormatter implements IValueFormatter {
        @Override
        public String getFormattedValue(
                final float value,
                final Entry entry,
                final int dataSetIndex,
                final ViewPortHandler viewPortHandler
        ) {
            return Integer.toString((int)value);
        }

    }

    private class IntValueFormatter implements IAxisValueFormatter {
        @Override
        public String getFormattedValue(
                final float value,
                final AxisBase axis
        ) {
            return Integer.toString((int)value);
        }

    }

    private class EmptyValueFormatter implements IValueFormatter {

        @Override
        public String getFormattedValue(
                final float value,
                final Entry entry,
                final int dataSetIndex,
                final ViewPortHandler viewPortHandler
        ) {
            return "";
        }

    }

}
