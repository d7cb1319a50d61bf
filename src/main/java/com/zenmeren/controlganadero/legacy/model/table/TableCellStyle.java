/*
 * Gives cell styling its own Style subtype. fromJson parses with Style.fromJson and copies the
 * result, so null input yields an all-null style.
 */
package com.zenmeren.controlganadero.legacy.model.table;

import org.json.JSONObject;

public class TableCellStyle extends Style {

    public TableCellStyle(){}
    public TableCellStyle(Style src) {
        super(src);
    }

    public static TableCellStyle fromJson(JSONObject jsonObject) {
        Style style = Style.fromJson(jsonObject);
        return new TableCellStyle(style);
    }
}
