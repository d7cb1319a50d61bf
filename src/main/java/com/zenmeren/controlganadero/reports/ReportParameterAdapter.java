/*
 * Spinner adapter for hierarchy nodes that shows each node's name and makes its row id from the
 * hashCode of the node's string id, the same hash-to-long scheme that getFields in the activity
 * uses to match field ids.
 */
package com.zenmeren.controlganadero.reports;

import android.content.Context;

import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.model.ReportHierarchyNode;

import java.util.List;

class ReportParameterAdapter extends CGTextArrayAdapter<ReportHierarchyNode> {

    public ReportParameterAdapter(Context context, List<ReportHierarchyNode> items, boolean checkable) {
        super(context, items, checkable);
    }

    @Override
    protected long getItemId(ReportHierarchyNode item) {
        return item.getId().hashCode();
    }

    @Override
    protected String getTextForItem(ReportHierarchyNode item) {
        return item.getName();
    }

}
