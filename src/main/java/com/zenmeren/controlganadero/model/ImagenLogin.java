/*
 * Model class with no members beyond those inherited from BaseImagenLogin.
 */
package com.zenmeren.controlganadero.model;

public class ImagenLogin extends BaseImagenLogin {
}
