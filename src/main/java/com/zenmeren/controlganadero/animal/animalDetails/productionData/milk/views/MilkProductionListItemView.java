package com.zenmeren.controlganadero.animal.animalDetails.productionData.milk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.custom.CGTableView;
import com.zenmeren.controlganadero.model.table.Table;

/**
 * Element to show the view to the milk production on the animals details
 */
public class MilkProductionListItemView extends RelativeLayout {
	// Components:
	private TextView         mButtonMilkProductionGraph;
	private TextView         mTextLactation;
	private CGTableView      mCGTableViewProduction;
	private ImageView        mButtonExpandMilkProductionTable;

	public MilkProductionListItemView(final Context pContext) {
		// Views created from code have no XML attributes, so this constructor passes null to the
		// full one.
		this(pContext, null);
	}

	public MilkProductionListItemView(final Context pContext, final AttributeSet pAttributeSet) {
		super(pContext, pAttributeSet);

		LayoutInflater inflater;
		inflater = (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaching to this layout makes the inflated children direct children of this view. The
		// findViewById lookups below only succeed after this call.
		inflater.inflate(R.layout.view_animal_production_milk, this, true);

		mButtonExpandMilkProductionTable = (ImageView) findViewById(R.id.animal_production_button_expand_milk_production_table);
		mTextLactation = (TextView) findViewById(R.id.animal_production_text_lactancia);
		mButtonMilkProductionGraph = (TextView) findViewById(R.id.animal_production_button_milk_production_graph);
		mCGTableViewProduction = (CGTableView) findViewById(R.id.animal_production_cgtable_milk_production);
	}

	/**
	 * @param pTextLactation
	 *            which will reflect the number of lactances of the animal
	 */
	public void setLactanceText(final String pTextLactation) {
		mTextLactation.setText(pTextLactation);
	}

	/**
	 * @param pTable
	 *            contains the data that we want to inject in the {@link CGTableView}
	 */
	public void setTableData(final Table pTable) {
		mCGTableViewProduction.setData(pTable);
	}

	/**
	 * @param pOnClickListener
	 *            called when the chart button is clicked
	 */
	public void setOnChartClickListener(final OnClickListener pOnClickListener) {
		// The chart button is a TextView, so a tap anywhere on its label fires this listener.
		mButtonMilkProductionGraph.setOnClickListener(pOnClickListener);
	}

	/**
	 * @param pListener
	 *            called when the expand table button is clicked
	 */
	public void setOnNextClickListener(final OnClickListener pListener) {
		// The listener is attached to the expand-table image button.
		mButtonExpandMilkProductionTable.setOnClickListener(pListener);
	}
}
