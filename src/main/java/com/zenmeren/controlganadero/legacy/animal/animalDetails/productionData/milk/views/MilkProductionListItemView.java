/*
 * A compound row view that inflates a milk-production layout into itself and exposes setters for
 * the caller to fill it. The caller can set a lactation label, load a Table into a CGTableView,
 * and attach click handlers to a chart button and an expand button. Every setter dereferences a
 * child view found in the constructor, so the view must be fully constructed before any setter is
 * called.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.productionData.milk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.custom.CGTableView;
import com.zenmeren.controlganadero.legacy.model.table.Table;

public class MilkProductionListItemView extends RelativeLayout
{

	private TextView         mTextLactation;
	private CGTableView      mCGTableViewProduction;
	private TextView         mButtonMilkProductionGraph;
	private ImageView        mButtonExpandMilkProductionTable;

	public MilkProductionListItemView(Context context)
	{
		this(context, null);
	}

	/**
	 * The layout is inflated with attachToRoot true, so its views become children of this
	 * RelativeLayout and findViewById on this view can find them. The lookups below depend on that
	 * and must come after the inflate call.
	 */
	public MilkProductionListItemView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_animal_production_milk, this, true);

		mButtonExpandMilkProductionTable = (ImageView) findViewById(R.id.animal_production_button_expand_milk_production_table);
		mTextLactation = (TextView) findViewById(R.id.animal_production_text_lactancia);
		mButtonMilkProductionGraph = (TextView) findViewById(R.id.animal_production_button_milk_production_graph);
		mCGTableViewProduction = (CGTableView) findViewById(R.id.animal_production_cgtable_milk_production);
	}

	public void setLactanceText(String text)
	{
		mTextLactation.setText(text);
	}

	public void setTableData(Table tableData)
	{
		mCGTableViewProduction.setData(tableData);
	}

	public void setOnChartClickListener(View.OnClickListener onChartClickListener)
	{
		mButtonMilkProductionGraph.setOnClickListener(onChartClickListener);
	}

	/**
	 * The handler goes on the expand image, not on the graph text. Chart clicks are wired
	 * separately through setOnChartClickListener.
	 */
	public void setOnNextClickListener(View.OnClickListener onNextClickListener)
	{
		mButtonExpandMilkProductionTable.setOnClickListener(onNextClickListener);
	}
}
