/*
 * getCurrent() returns the last AreaTable constructed, or null before one exists.
 */
package com.zenmeren.controlganadero.legacy.model;

public class AreaTable extends BaseAreaTable
{

	private static AreaTable CURRENT;

	public static AreaTable getCurrent()
	{
		return CURRENT;
	}

	public AreaTable()
	{
		CURRENT = this;
	}

}
