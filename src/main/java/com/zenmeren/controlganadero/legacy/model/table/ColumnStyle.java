/*
 * Parses a JSON object with Style.fromJson and wraps the result in a ColumnStyle through the Style
 * constructor.
 */
package com.zenmeren.controlganadero.legacy.model.table;

import org.json.JSONObject;

public class ColumnStyle extends Style {

    public ColumnStyle() {
        super();
    }

    public ColumnStyle(Style style) {
        super(style);

    }


    public static ColumnStyle fromJson(JSONObject jsonColumnStyle){
        Style cellStyle = Style.fromJson(jsonColumnStyle);

        ColumnStyle columnStyle = new ColumnStyle(cellStyle);
        return columnStyle;

    }


}
