/*
 * A Style subtype for table rows; fromJson parses with Style.fromJson and copies every property
 * into a new TableRowStyle.
 */
package com.zenmeren.controlganadero.model.table;

import org.json.JSONObject;

public class TableRowStyle extends Style {
	public TableRowStyle(final Style pStyle) {
		super(pStyle);
	}

	public TableRowStyle() {
	}

	public static TableRowStyle fromJson(final JSONObject pJsonObject){
		final Style style = Style.fromJson(pJsonObject);
		return new TableRowStyle(style);
	}
}
