/*
 * Gives header styling its own Style subtype. fromJson parses with Style.fromJson and copies the
 * result, so null input yields an all-null style.
 */
package com.zenmeren.controlganadero.legacy.model.table;

import org.json.JSONObject;

public class TableHeaderStyle extends Style{
    public TableHeaderStyle(){}

    public TableHeaderStyle(Style src) {
        super(src);
    }

    public static TableHeaderStyle fromJson(JSONObject jsonObject) {
        Style style = Style.fromJson(jsonObject);
        return new TableHeaderStyle(style);
    }
}
