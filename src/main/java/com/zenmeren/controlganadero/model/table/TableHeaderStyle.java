/*
 * A Style subtype for table headers; fromJson parses with Style.fromJson and copies every property
 * into a new TableHeaderStyle.
 */
package com.zenmeren.controlganadero.model.table;

import org.json.JSONObject;

public class TableHeaderStyle extends Style {
	public TableHeaderStyle(final Style pStyle) {
		super(pStyle);
	}

	public TableHeaderStyle() {
	}

	public static TableHeaderStyle fromJson(final JSONObject pJsonObject){
		final Style style = Style.fromJson(pJsonObject);
		return new TableHeaderStyle(style);
	}
}
