/*
 * A Style subtype for table footers; fromJson parses with Style.fromJson and copies every property
 * into a new TableFooterStyle.
 */
package com.zenmeren.controlganadero.model.table;

import org.json.JSONObject;

public class TableFooterStyle extends Style {
	public TableFooterStyle(final Style pStyle) {
		super(pStyle);
	}

	public TableFooterStyle() {
	}

	public static TableFooterStyle fromJson(final JSONObject pJsonObject){
		final Style style = Style.fromJson(pJsonObject);
		return new TableFooterStyle(style);
	}
}
