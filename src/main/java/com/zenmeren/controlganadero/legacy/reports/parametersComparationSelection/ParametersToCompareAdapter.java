/*
 * List adapter for picking report hierarchy fields to compare, with several rows selectable at
 * once through the multiple-selection base adapter. Each row inflates item_parameter and binds a
 * checkbox to the row's selection state and a label to the field name. Tapping either the checkbox
 * or the rest of the row calls toggleSelection for that position.
 */
package com.zenmeren.controlganadero.legacy.reports.parametersComparationSelection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.model.ReportHierarchyField;
import com.zenmeren.controlganadero.legacy.utils.listViewAdapter.CompactListViewAdapter;
import com.zenmeren.controlganadero.legacy.utils.listViewAdapter.MultipleSelectionListViewAdapter;

class ParametersToCompareAdapter extends MultipleSelectionListViewAdapter<ReportHierarchyField> {

	public ParametersToCompareAdapter(){
		// Turns off background coloring in the base adapter; selection is shown by the checkbox
		// set in configureViewForDrawing.
		setBackgroundColoringEnabled(false);
	}
	
	@Override
	protected long getItemId(int position, ReportHierarchyField item) {
		// The row id is the hash of getId(), so getId() must not return null, and two ids with
		// equal hashes share a row id.
		return item.getId().hashCode();
	}

	@Override
	protected void addViewsToViewHolder(CompactListViewAdapter.ViewHolder viewHolder) {
		viewHolder.addView(R.id.parameter_checkbox);
		viewHolder.addView(R.id.parameter_text_parameter_name);
	}

	@Override
	protected View instantiateParentView(int position, Context context, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(R.layout.item_parameter, parent, false);
	}

	@Override
	protected void configureViewForDrawing(final int position, final ReportHierarchyField item, final CompactListViewAdapter.ViewHolder viewHolder) {
		Checkable checkBox = (Checkable) viewHolder.getView(R.id.parameter_checkbox);

		// The checkbox is set from the adapter's selection on every bind, because a recycled row
		// view still carries the checked state of the item it showed before.
		boolean hasBeenSelected = isSelected(position);

		checkBox.setChecked(hasBeenSelected);

		TextView parameterTextView = (TextView) viewHolder.getView(R.id.parameter_text_parameter_name);
		parameterTextView.setText(item.getName());

		// Listeners are reassigned on each bind so the captured position always matches the row
		// now being drawn.
		viewHolder.getView(R.id.parameter_checkbox).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				toggleSelection(position);
			}
		});

		viewHolder.getParent().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleSelection(position);
			}
		});
	}
}
