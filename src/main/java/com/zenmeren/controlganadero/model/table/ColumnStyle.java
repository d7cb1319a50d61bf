/*
 * Column-level Style made by copying a base Style, given directly or parsed through
 * Style.fromJson.
 */
package com.zenmeren.controlganadero.model.table;

import org.json.JSONObject;

public class ColumnStyle extends Style{

    public static ColumnStyle fromJson(JSONObject jObj){

        Style style = Style.fromJson(jObj);
        return new ColumnStyle(style);
    }

    public ColumnStyle(){
        super();
    }

    public ColumnStyle(Style clone){
        super (clone);
    }
}
