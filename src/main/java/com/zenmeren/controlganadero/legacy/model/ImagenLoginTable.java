/*
 * Keeps the most recently constructed instance in static CURRENT; getCurrent returns null until
 * one exists.
 */
package com.zenmeren.controlganadero.legacy.model;

public class ImagenLoginTable extends BaseImagenLoginTable {

	private static ImagenLoginTable CURRENT;
	
	public static ImagenLoginTable getCurrent() {
		return CURRENT;
	}
	
	public ImagenLoginTable() {
		super(); 
		CURRENT = this;
	}


}
