/*
 * Holds a header label and an optional header style; fromJson sets each only when its key is
 * present and non-null, and returns an empty header for null input.
 */
package com.zenmeren.controlganadero.model.table;

import org.json.JSONObject;

public class TableHeader {
    private String mLabel;
    private TableHeaderStyle mTableHeaderStyle;

    public TableHeader(String pLabel, TableHeaderStyle pTableHeaderStyle) {
        mLabel = pLabel;
        mTableHeaderStyle = pTableHeaderStyle;
    }

    public TableHeader() {

    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(final String pLabel) {
        mLabel = pLabel;
    }

    public TableHeaderStyle getTableHeaderStyle() {
        return mTableHeaderStyle;
    }

    public void setTableHeaderStyle(final TableHeaderStyle pTableHeaderStyle) {
        mTableHeaderStyle = pTableHeaderStyle;
    }

    public static TableHeader fromJson(final JSONObject pJsonObject) {
        final TableHeader header = new TableHeader();

        if (pJsonObject == null) {
            return header;
        }

        // optString coerces a non-string value, so a numeric label such as 3 is stored as "3".
        if (!pJsonObject.isNull("label")) {
            header.setLabel(pJsonObject.optString("label"));
        }

        // A "style" that is present but not an object passes null to TableHeaderStyle.fromJson,
        // which still returns a style with every property unset.
        if (!pJsonObject.isNull("style")) {
            header.setTableHeaderStyle(TableHeaderStyle.fromJson(pJsonObject.optJSONObject("style")));
        }

        return header;
    }
}
