/*
 * Holds a footer label and an optional footer style; fromJson sets each only when its key is
 * present and non-null, and returns an empty footer for null input.
 */
package com.zenmeren.controlganadero.model.table;

import org.json.JSONObject;

public class TableFooter {
    private String mLabel;
    private TableFooterStyle mTableFooterStyle;

    public TableFooter(String pLabel, TableFooterStyle pTableFooterStyle) {
        mLabel = pLabel;
        mTableFooterStyle = pTableFooterStyle;
    }

    public TableFooter() {

    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(final String pLabel) {
        mLabel = pLabel;
    }

    public TableFooterStyle getTableFooterStyle() {
        return mTableFooterStyle;
    }

    public void setTableFooterStyle(final TableFooterStyle pTableFooterStyle) {
        mTableFooterStyle = pTableFooterStyle;
    }

    public static TableFooter fromJson(final JSONObject pJsonObject) {

        final TableFooter footer = new TableFooter();

        if (pJsonObject == null) {
            return footer;
        }

        // optString coerces a non-string value, so a numeric label such as 12 is stored as "12".
        if (!pJsonObject.isNull("label")) {
            footer.setLabel(pJsonObject.optString("label"));
        }

        // A "style" that is present but not an object passes null to TableFooterStyle.fromJson,
        // which still returns a style with every property unset.
        if (!pJsonObject.isNull("style")) {
            footer.setTableFooterStyle(TableFooterStyle.fromJson(pJsonObject.optJSONObject("style")));
        }

        return footer;
    }
}
