package com.zenmeren.controlganadero.legacy.model.table;

import org.json.JSONObject;

/**
 * Hereda todas las propiedades de estilo de {@link Style}. Se utiliza para las filas de las tablas
 */
public class TableRowStyle extends Style {

    public TableRowStyle(){
        super();
    }

    public TableRowStyle(Style parent){
        super(parent);
    }

    /**
     * A row style adds no properties of its own, so the parsed base Style is wrapped unchanged.
     */
    public static TableRowStyle fromJson(JSONObject rowStyleJsonObject){
        Style parentStyle = Style.fromJson(rowStyleJsonObject);
        return new TableRowStyle(parentStyle);
    }
}
