/*
 * Gives access to the app information rows through the last-built table instance.
 */
package com.zenmeren.controlganadero.model;

import java.util.ArrayList;

public class AppInfoTable extends BaseAppInfoTable {

	private static AppInfoTable CURRENT;

	public static AppInfoTable getCurrent() {
		return CURRENT;
	}

	public AppInfoTable() {
		CURRENT = this;
	}
	
	/**
	 * Returns the first row from findAll, or null when the table is empty.
	 */
	public static AppInfo getCurrentAppInfo() {
		ArrayList<AppInfo> all = getCurrent().findAll();
		if(all.size() == 0){
			return null;
		}else{
			return all.get(0);
		}
	}

}
