/*
 * Spinner adapter listing report hierarchy nodes by their names.
 */
package com.zenmeren.controlganadero.legacy.reports;

import android.content.Context;

import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.legacy.model.ReportHierarchyNode;

import java.util.List;

class ReportParameterAdapter extends CGTextArrayAdapter<ReportHierarchyNode> {

    public ReportParameterAdapter(Context context, List<ReportHierarchyNode> list, boolean useWhiteText) {
        super(context, list, useWhiteText);
    }

    /**
     * The node's id is a String, so its int hash code, widened to long, serves as the item id.
     */
    @Override
    protected long getItemId(ReportHierarchyNode item) {
        return item.getId().hashCode();
    }

    @Override
    protected String getTextForItem(ReportHierarchyNode item) {
        return item.getName();
    }
}
