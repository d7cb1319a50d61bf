/*
 * Keeps the most recently constructed instance in static CURRENT; getCurrent returns null until
 * one exists.
 */
package com.zenmeren.controlganadero.legacy.model;

public class ImagenAyudaTable extends BaseImagenAyudaTable {

	private static ImagenAyudaTable CURRENT;
	
	public static ImagenAyudaTable getCurrent() {
		return CURRENT;
	}
	
	public ImagenAyudaTable() {
		super(); 
		CURRENT = this;
	}
}
