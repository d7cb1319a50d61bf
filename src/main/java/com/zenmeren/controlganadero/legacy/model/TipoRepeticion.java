package com.zenmeren.controlganadero.legacy.model;

public class TipoRepeticion extends BaseTipoRepeticion {

	/**
	 * The only repetition identifier defined here: daily, value 1.
	 */
	public static final long TODOS_LOS_DIAS = 1;
	
}
