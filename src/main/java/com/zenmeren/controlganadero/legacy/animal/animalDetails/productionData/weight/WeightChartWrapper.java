/*
 * Configures an MPAndroidChart LineChart for weight history and fills it with data. The
 * constructor styles the chart once: a bottom x axis whose labels are blank, a left y axis from
 * zero with two integer labels, the right axis disabled, and a ChartPopUpView marker. inject turns
 * PesoAnimal records into entries positioned by list index, replaces the chart's data and
 * invalidates it so it redraws.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.productionData.weight;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.views.ChartPopUpView;
import com.zenmeren.controlganadero.legacy.model.PesoAnimal;
import com.zenmeren.controlganadero.legacy.utils.FontManager;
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

public class WeightChartWrapper
{

	private LineChart mChart;

	public WeightChartWrapper(LineChart chart)
	{
		this.mChart = chart;

		mChart.getDescription().setEnabled(false);
		//Definicion eje X
		XAxis xAxis = mChart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTypeface(FontManager.getInstance().getRobotoMedium());
		xAxis.setTextSize(this.mChart.getContext().getResources().getDimension(R.dimen.text_size_13px));
		xAxis.setTextColor(this.mChart.getContext().getResources().getColor(R.color.color_797979));
		xAxis.setAxisLineColor(this.mChart.getContext().getResources().getColor(R.color.color_797979));
		xAxis.setDrawLabels(true);
		xAxis.setDrawAxisLine(true);
		xAxis.setDrawGridLines(false);
		// XValueFormatter always returns an empty string, so x ticks show no text even though
		// labels are enabled. Granularity 1 keeps ticks on whole numbers, matching the integer
		// entry indexes.
		xAxis.setValueFormatter(new XValueFormatter());
		xAxis.setGranularity(1f);

		//Definicion eje Y
		YAxis leftAxis = mChart.getAxisLeft();
		leftAxis.setTypeface(FontManager.getInstance().getRobotoMedium());
		leftAxis.setTextSize(mChart.getContext().getResources().getDimension(R.dimen.text_size_14px));
		leftAxis.setTextColor(this.mChart.getContext().getResources().getColor(R.color.color_6A6A6A));
		leftAxis.setAxisLineColor(this.mChart.getContext().getResources().getColor(R.color.color_6A6A6A));
		// The axis minimum is pinned at zero. setLabelCount with force true places exactly two
		// labels, one at the axis minimum and one at the maximum, e.g. 0 and the top of the weight
		// range.
		leftAxis.setAxisMinimum(0f);
		leftAxis.setLabelCount(2, true);
		leftAxis.setValueFormatter(new IntValueFormatter());
		leftAxis.setDrawLabels(true);
		leftAxis.setDrawAxisLine(true);
		leftAxis.setDrawGridLines(false);
		leftAxis.setDrawZeroLine(true);

		mChart.getAxisRight().setEnabled(false);

		// The popup text template comes from a translated resource that takes the weight as a
		// whole number of kilos.
		ChartPopUpView chartMarker = new ChartPopUpView(mChart.getContext(),
		                                                I18nUtils.getTranslatedResource(R.string.TR_KILOS_0_DECIMALS_PLACEHOLDER));
		chartMarker.setChartView(mChart); // For bounds control
		mChart.setMarker(chartMarker); // Set the marker to the chart
	}

	public void inject(List<PesoAnimal> weightEntries)
	{

		// Each record becomes an Entry whose x is its index, whose y is the weight as a float, and
		// whose data object is the record's date. For example, three records give x = 0, 1, 2
		// whatever their dates are, so the points are spaced evenly rather than by time. A null
		// list produces no entries.
		ArrayList<Entry> values = new ArrayList<>();
		if(weightEntries != null)
		{
			for(int i = 0; i < weightEntries.size(); i++)
			{
				PesoAnimal entry = weightEntries.get(i);
				values.add(new Entry(i, entry.getPeso().floatValue(), entry.getFecha()));
			}
		}

		// With no entries the chart is left untouched: any data set earlier stays, and no redraw
		// is requested.
		if(values.size() > 0)
		{
			LineDataSet set1 = new LineDataSet(values, "");

			set1.setDrawCircles(true);
			set1.setDrawCircleHole(true);
			set1.setMode(LineDataSet.Mode.LINEAR);
			set1.setColor(mChart.getContext().getResources().getColor(R.color.primary));
			set1.setLineWidth(1f);
			set1.setFillColor(mChart.getContext().getResources().getColor(R.color.primary));
			set1.setDrawFilled(false);
			// The empty formatter hides the value text above each point, so weights appear only
			// through the marker popup.
			set1.setValueFormatter(new EmptyValueFormatter());
			// Clears any highlight so a marker from earlier data does not linger over the new set.
			mChart.highlightValues(null);
			mChart.getLegend().setEnabled(false);
			LineData data = new LineData(set1);

			mChart.setData(data);
			mChart.invalidate();
		}

	}

	private class EmptyValueFormatter implements IValueFormatter
	{

		@Override
		public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler)
		{
			return "";
		}
	}

	private class IntValueFormatter implements IAxisValueFormatter
	{
		@Override
		public String getFormattedValue(float value, AxisBase axis)
		{
			// The cast truncates toward zero, e.g. 412.9 is shown as "412".
			return Integer.toString((int) value);
		}
	}

	private class XValueFormatter implements IAxisValueFormatter
	{

		@Override
		public String getFormattedValue(float value, AxisBase axis)
		{
			return "";
		}
	}

}
