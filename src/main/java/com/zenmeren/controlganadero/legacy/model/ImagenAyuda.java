/*
 * Subclass of BaseImagenAyuda whose only code is a constructor calling super.
 */
package com.zenmeren.controlganadero.legacy.model;

public class ImagenAyuda extends BaseImagenAyuda {

	public ImagenAyuda() {
		super();
	}

}
