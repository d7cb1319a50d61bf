/*
 * Holds the last constructed login-image table in a static slot; getCurrent returns it, or null
 * before any instance exists.
 */
package com.zenmeren.controlganadero.model;

public class ImagenLoginTable extends BaseImagenLoginTable {

    private static ImagenLoginTable CURRENT;

    public ImagenLoginTable() {
        CURRENT = this;
    }

    public static ImagenLoginTable getCurrent() {
        return CURRENT;
    }
}
