/*
 * Styles a LineChart for weights and turns a list of weight records into a single plotted line.
 * The constructor configures the axes and attaches a marker popup once per wrapper. inject then
 * replaces the chart data. Each record becomes a point at its list position, with the weight as y
 * and the record's date attached as the entry's data object.
 */
package com.zenmeren.controlganadero.animal.animalDetails.productionData.weight;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.animal.animalDetails.views.ChartPopUpView;
import com.zenmeren.controlganadero.model.PesoAnimal;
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

/**
 * Class in charge of creating the weight chart and setting operations and custom functions
 * over it
 */
public class WeightChartWrapper {

	private LineChart mChart;

	/**
	 * Constructor
	 *
	 * @param pChart used for be initialized
	 */
	public WeightChartWrapper(LineChart pChart) {
		mChart = pChart;
		// The chart description text is hidden.
		mChart.getDescription().setEnabled(false);
		XAxis xAxis = mChart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTypeface(FontManager.getInstance().getRobotoMedium());
		xAxis.setTextSize(mChart.getContext().getResources().getDimension(R.dimen.text_size_13px));
		xAxis.setTextColor(mChart.getContext().getResources().getColor(R.color.color_797979));
		xAxis.setAxisLineColor(mChart.getContext().getResources().getColor(R.color.color_797979));
		xAxis.setDrawLabels(true);
		xAxis.setDrawAxisLine(true);
		xAxis.setDrawGridLines(false);
		// X labels are drawn but always blank, because the x values are only list positions, not
		// dates.
		xAxis.setValueFormatter(new XValueFormatter());
		// Granularity 1 keeps x ticks on whole positions, which match the integer indexes used in
		// inject.
		xAxis.setGranularity(1);

		YAxis yAxis = mChart.getAxisLeft();
		yAxis.setTypeface(FontManager.getInstance().getRobotoMedium());
		yAxis.setTextSize(mChart.getContext().getResources().getDimension(R.dimen.text_size_14px));
		yAxis.setTextColor(mChart.getContext().getResources().getColor(R.color.color_6A6A6A));
		yAxis.setAxisLineColor(mChart.getContext().getResources().getColor(R.color.color_6A6A6A));
		// The y axis always starts at zero, so the line's height is measured from zero rather than
		// from the lowest weight.
		yAxis.setAxisMinimum(0f);
		// The true flag forces exactly two y labels, evenly spaced between the axis minimum (0)
		// and its maximum.
		yAxis.setLabelCount(2, true);
		yAxis.setValueFormatter(new IntValueFormatter());
		yAxis.setDrawLabels(true);
		yAxis.setDrawAxisLine(true);
		yAxis.setDrawGridLines(false);
		yAxis.setDrawZeroLine(true);

		mChart.getAxisRight().setEnabled(false);

		// The marker popup gets the translated kilos format string to show the value of a touched
		// point.
		ChartPopUpView chartPopUpView = new ChartPopUpView(mChart.getContext(), I18nUtils.getTranslatedResource(R.string.TR_KILOS_0_DECIMALS_PLACEHOLDER));
		chartPopUpView.setChartView(mChart);
		mChart.setMarker(chartPopUpView);
	}

	/**
	 * Inject the data on the chart
	 *
	 * @param pList list with the weight references
	 */
	public void inject(final List<PesoAnimal> pList) {
		ArrayList<Entry> values = new ArrayList<>();

		// A null list is treated like an empty one.
		if (pList != null) {
			for (int index = 0; index < pList.size(); index++) {
				PesoAnimal weightAnimal = pList.get(index);
				// The x value is the position, so three records give points at x 0, 1 and 2 in
				// list order.
				values.add(new Entry(index, weightAnimal.getPeso().floatValue(), weightAnimal.getFecha()));
			}
		}


		// With no entries nothing is set, so a chart that already had data keeps showing it.
		if (values.size() > 0) {
			LineDataSet set = new LineDataSet(values, "");
			set.setDrawCircles(true);
			set.setDrawCircleHole(true);
			set.setMode(LineDataSet.Mode.LINEAR);
			set.setColor(mChart.getContext().getResources().getColor(R.color.primary));
			set.setLineWidth(1f);
			set.setFillColor(mChart.getContext().getResources().getColor(R.color.primary));
			set.setDrawFilled(false);
			// Per-point value labels are blanked, leaving values to the marker popup.
			set.setValueFormatter(new EmptyValueFormatter());

			// Clearing highlights prevents a marker from the previous data set from lingering on
			// the new one.
			mChart.highlightValues(null);
			mChart.getLegend().setEnabled(false);
			LineData data = new LineData(set);
			mChart.setData(data);
			mChart.invalidate();
		}

	}

	//------------------------------- [CHART PRIVATE METHODS] -------------------------------//

	private class IntValueFormatter implements IAxisValueFormatter {
		@Override
		public String getFormattedValue(float value, AxisBase axis) {
			// The int cast truncates toward zero, so 412.7 is labelled "412".
			return Integer.toString((int) value);
		}
	}

	private class XValueFormatter implements IAxisValueFormatter {
		@Override
		public String getFormattedValue(float value, AxisBase axis) {
			return "";
		}
	}

	private class EmptyValueFormatter implements IValueFormatter {
		@Override
		public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
			return "";
		}
	}
}
