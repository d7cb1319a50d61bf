/*
 * Gives footer styling its own Style subtype. fromJson parses with Style.fromJson and copies the
 * result, so null input yields an all-null style.
 */
package com.zenmeren.controlganadero.legacy.model.table;

import org.json.JSONObject;

public class TableFooterStyle extends Style{

    public TableFooterStyle(){}
    public TableFooterStyle(Style src) {
        super(src);
    }

    public static TableFooterStyle fromJson(JSONObject jsonObject) {
        Style style = Style.fromJson(jsonObject);
        return new TableFooterStyle(style);
    }
}
