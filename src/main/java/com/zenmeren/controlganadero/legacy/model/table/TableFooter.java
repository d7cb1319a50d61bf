/*
 * Holds a footer label and an optional footer style and builds them from JSON. Keys that are
 * absent or JSON null leave the matching field null.
 */
package com.zenmeren.controlganadero.legacy.model.table;

import org.json.JSONObject;

public class TableFooter {
    private String mLabel;
    private TableFooterStyle mTableFooterStyle;

    public TableFooter(String label, TableFooterStyle tableFooterStyle) {
        this.mLabel = label;
        this.mTableFooterStyle = tableFooterStyle;
    }

    public TableFooter(){}

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public TableFooterStyle getTableFooterStyle() {
        return mTableFooterStyle;
    }

    public void setTableFooterStyle(TableFooterStyle tableFooterStyle) {
        this.mTableFooterStyle = tableFooterStyle;
    }

    /**
     * A null object gives an empty footer. The style is parsed through TableFooterStyle.fromJson,
     * which copies Style.fromJson's result into the footer type.
     */
    public static TableFooter fromJson(JSONObject jsonObject){
        TableFooter header = new TableFooter();
        if (jsonObject == null)
            return header;
        if (!jsonObject.isNull("label"))
            header.setLabel(jsonObject.optString("label"));
        if(!jsonObject.isNull("style"))
            header.setTableFooterStyle(TableFooterStyle.fromJson(jsonObject.optJSONObject("style")));
        return header;
    }
}
