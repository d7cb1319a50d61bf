/*
 * Holds a header label and an optional header style and builds them from JSON. Keys that are
 * absent or JSON null leave the matching field null.
 */
package com.zenmeren.controlganadero.legacy.model.table;

import org.json.JSONObject;

public class TableHeader {
    private String mLabel;
    private TableHeaderStyle mTableHeaderStyle;

    public TableHeader(String label, TableHeaderStyle tableHeaderStyle) {
        this.mLabel = label;
        this.mTableHeaderStyle = tableHeaderStyle;
    }

    public TableHeader(){}

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public TableHeaderStyle getTableHeaderStyle() {
        return mTableHeaderStyle;
    }

    public void setTableHeaderStyle(TableHeaderStyle tableHeaderStyle) {
        this.mTableHeaderStyle = tableHeaderStyle;
    }

    /**
     * A null object gives an empty header. The style is parsed through TableHeaderStyle.fromJson,
     * which copies Style.fromJson's result into the header type.
     */
    public static TableHeader fromJson(JSONObject jsonObject){
        TableHeader header = new TableHeader();
        if (jsonObject == null)
            return header;
        if (!jsonObject.isNull("label"))
            header.setLabel(jsonObject.optString("label"));
        if(!jsonObject.isNull("style"))
            header.setTableHeaderStyle(TableHeaderStyle.fromJson(jsonObject.optJSONObject("style")));
        return header;
    }
}
