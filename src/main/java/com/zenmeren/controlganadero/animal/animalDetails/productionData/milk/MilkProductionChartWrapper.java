/*
 * Styles a LineChart for milk production and fills it with one point per dated milking. The
 * constructor sets the fixed appearance: a hidden description and right axis, a bottom x axis with
 * blank labels, a left axis with two integer labels, and a ChartPopUpView marker built with the
 * litres format text. inject then turns a list of OrdenyoAnimal into a single cubic line and
 * replaces the chart's data. The inner formatters decide how axis labels and point values are
 * printed.
 */
package com.zenmeren.controlganadero.animal.animalDetails.productionData.milk;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.animal.animalDetails.views.ChartPopUpView;
import com.zenmeren.controlganadero.model.OrdenyoAnimal;
import com.zenmeren.controlganadero.utils.FontManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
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
     * Returns an empty string for every x value, so the x axis draws its line but no text. The x
     * values are only list positions and carry no date.
     */
    private class XValueFormatter implements IAxisValueFormatter {

        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            return "";


        }

    }

    /**
     * Truncates axis values toward zero, so a y label of 23.8 prints as 23.
     */
    private class IntValueFormatter implements IAxisValueFormatter {

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int valueInt = (int) value;

            return Integer.toString(valueInt);


        }

    }

    /**
     * Labels each plotted point with its litres cast to int, so 15.6 prints as 15.
     */
    public class LitrosValueFormatter implements IValueFormatter {

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

            return Integer.toString((int) value);

        }
    }

    private class EmptyValueFormatter implements IValueFormatter {

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return "";
        }
    }


    public MilkProductionChartWrapper(LineChart mChart) {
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

        xAxis.setValueFormatter(new XValueFormatter());

        // Granularity 1 keeps x intervals at whole steps, matching the integer indices inject uses
        // as x values.
        xAxis.setGranularity(1f);

        YAxis leftAxis = this.mChart.getAxisLeft();

        leftAxis.setTypeface(FontManager.getInstance().getRobotoMedium());
        leftAxis.setTextSize(this.mChart.getContext().getResources().getDimension(R.dimen.text_size_14px));
        leftAxis.setTextColor(this.mChart.getContext().getResources().getColor(R.color.color_6A6A6A));
        leftAxis.setAxisLineColor(this.mChart.getContext().getResources().getColor(R.color.color_6A6A6A));

        // Forces exactly two y labels, placed at the axis minimum and maximum, instead of letting
        // the chart choose the count.
        leftAxis.setLabelCount(2, true);

        leftAxis.setValueFormatter(new IntValueFormatter());

        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);

        // Draws a line at y zero so the baseline stays visible.
        leftAxis.setDrawZeroLine(true);

        this.mChart.getAxisRight().setEnabled(false);

        ChartPopUpView mv = new ChartPopUpView(this.mChart.getContext(), I18nUtils.getTranslatedResource(R.string.TR_LITROS_PLACEHOLDER));
        mv.setChartView(this.mChart); // For bounds control
        this.mChart.setMarker(mv);

    }

    /**
     * Replaces the chart's data with the given milkings in list order. A null list, or one whose
     * items all lack a date, leaves the chart exactly as it was.
     */
    public void inject(List<OrdenyoAnimal> milkProduction) {

        ArrayList<Entry> entriesMilkProduction = new ArrayList<>();

        if (milkProduction != null) {

            for (int i = 0; i < milkProduction.size(); i++) {

                OrdenyoAnimal item = milkProduction.get(i);

                // Items without a date are skipped, but i still advances, so the x values keep
                // gaps. For example, dated items at positions 0, 1 and 3 with a null date at 2
                // give points at x 0, 1 and 3.
                if (item.getFecha() != null) {

                    // The date is stored as the entry's data object, while y is the milking's
                    // total litres.
                    entriesMilkProduction.add(new Entry(i, item.getLitrosTotal(), item.getFecha()));

                }

            }

            if (entriesMilkProduction != null && entriesMilkProduction.size() > 0) {

                LineDataSet setMilkProduction = new LineDataSet(entriesMilkProduction, "");

                setMilkProduction.setDrawCircles(true);
                setMilkProduction.setDrawCircleHole(true);
                setMilkProduction.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                setMilkProduction.setColor(this.mChart.getContext().getResources().getColor(R.color.primary));
                setMilkProduction.setLineWidth(1f);
                setMilkProduction.setFillColor(mChart.getContext().getResources().getColor(R.color.primary));
                setMilkProduction.setDrawFilled(false);
                setMilkProduction.setValueFormatter(new LitrosValueFormatter());


                // Clears any highlighted point before the new data is set, so the marker does not
                // refer to an entry from the previous data.
                this.mChart.highlightValues(null);
                this.mChart.getLegend().setEnabled(false);

                LineData lineData = new LineData(setMilkProduction);

                this.mChart.setData(lineData);
                this.mChart.invalidate();

            }

        }

    }

}
