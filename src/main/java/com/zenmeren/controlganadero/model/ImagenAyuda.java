/*
 * Model class with no members beyond those inherited from BaseImagenAyuda.
 */
package com.zenmeren.controlganadero.model;

public class ImagenAyuda extends BaseImagenAyuda {
}
