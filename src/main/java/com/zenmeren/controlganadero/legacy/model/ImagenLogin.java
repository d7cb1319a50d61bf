/*
 * Subclass of BaseImagenLogin whose only code is a constructor calling super.
 */
package com.zenmeren.controlganadero.legacy.model;

public class ImagenLogin extends BaseImagenLogin {

	public ImagenLogin() {
		super();
	}

}
