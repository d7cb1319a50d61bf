/*
 * Shows report hierarchy fields as rows with checkboxes, for choosing which parameters to compare.
 * The base multiple-selection adapter calls instantiateParentView to inflate a row,
 * addViewsToViewHolder to register the checkbox and name views, and configureViewForDrawing to
 * bind one field to them. Selection state is kept in the base class: rows read it through
 * isSelected and change it through toggleSelection.
 */
package com.zenmeren.controlganadero.reports.parametersComparationSelection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.model.ReportHierarchyField;
import com.zenmeren.controlganadero.utils.listViewAdapter.CompactListViewAdapter;
import com.zenmeren.controlganadero.utils.listViewAdapter.MultipleSelectionListViewAdapter;

class ParametersToCompareAdapter extends MultipleSelectionListViewAdapter<ReportHierarchyField> {

    public ParametersToCompareAdapter() {
        super();
        setBackgroundColoringEnabled(false);
    }

    @Override
    protected long getItemId(int position, ReportHierarchyField datum) {
        // The item id is the hash of the field's id, so two fields whose ids hash equally get the
        // same item id.
        return datum.getId().hashCode();
    }

    @Override
    protected void addViewsToViewHolder(CompactListViewAdapter.ViewHolder viewHolder) {
        viewHolder.addView(R.id.parameter_checkbox);
        viewHolder.addView(R.id.parameter_text_parameter_name);
    }

    @Override
    protected View instantiateParentView(int position, Context context, ViewGroup viewGroup) {
        // Passing the parent with attachToRoot false lets the row's layout params resolve against
        // the list while leaving the list to attach the row itself.
        return LayoutInflater.from(context).inflate(R.layout.item_parameter,viewGroup,false);
    }

    /*  Configure view for drawing is often overwritten to tune the item views that
        have just been converted themselves to the look needed by the model object.   */
    @Override
    protected void configureViewForDrawing(final int position, ReportHierarchyField datum, CompactListViewAdapter.ViewHolder viewHolder) {
        ((Checkable)viewHolder.getView(R.id.parameter_checkbox)).setChecked(isSelected(position));
        ((TextView)viewHolder.getView(R.id.parameter_text_parameter_name)).setText(datum.getName());
        // Tapping the checkbox or anywhere on the row toggles the same position. Both listeners
        // are set again on every bind, so a recycled view never keeps a listener for the position
        // it showed before.
        viewHolder.getView(R.id.parameter_checkbox).setOnClickListener(new View.OnClickListener() {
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
