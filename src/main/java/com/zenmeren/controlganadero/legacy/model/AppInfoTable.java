package com.zenmeren.controlganadero.legacy.model;

import java.util.ArrayList;

/**
 * 
 * Tabla de base de datos para el objeto AppInfo
 * 
 */
public class AppInfoTable extends BaseAppInfoTable
{
	//Objeto singlenton
	private static AppInfoTable CURRENT;

	/**
	 * Devuelve el singlenton del objeto
	 * 
	 * @return the CURRENT
	 */
	public static AppInfoTable getCurrent()
	{
		return CURRENT;
	}

	/**
	 * Constructor del objeto
	 */
	public AppInfoTable()
	{
		CURRENT = this;
	}

	/**
	 * Returns the first stored AppInfo row, or null when the table is empty; any further rows are
	 * ignored.
	 */
	public static AppInfo getCurrentAppInfo()
	{
		ArrayList<AppInfo> infos = CURRENT.findAll();
		if(infos.size() == 0)
			return null;
		return infos.get(0);
	}

}
