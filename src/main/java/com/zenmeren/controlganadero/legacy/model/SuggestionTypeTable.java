/*
 * Each construction stores the new table in a static field that getCurrent returns, so the latest
 * instance wins.
 */
package com.zenmeren.controlganadero.legacy.model;

public class SuggestionTypeTable extends BaseSuggestionTypeTable {

	static private SuggestionTypeTable	current;

	public static SuggestionTypeTable getCurrent() {
		return current;
	}

	public SuggestionTypeTable() {
		super();
		current = this;
	}

}
