/*
 * A Style subtype for table cells; fromJson parses with Style.fromJson and copies every property
 * into a new TableCellStyle.
 */
package com.zenmeren.controlganadero.model.table;

import org.json.JSONObject;

public class TableCellStyle extends Style {
	public TableCellStyle(final Style pStyle) {
		super(pStyle);
	}

	public TableCellStyle() {
	}

	public static TableCellStyle fromJson(final JSONObject pJsonObject){
		final Style style = Style.fromJson(pJsonObject);
		return new TableCellStyle(style);
	}
}
