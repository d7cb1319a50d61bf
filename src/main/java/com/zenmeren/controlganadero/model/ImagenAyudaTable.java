/*
 * Holds the last constructed help-image table in a static slot; getCurrent returns it, or null
 * before any instance exists.
 */
package com.zenmeren.controlganadero.model;

public class ImagenAyudaTable extends BaseImagenAyudaTable {

    private static ImagenAyudaTable CURRENT;

    public ImagenAyudaTable() {
        CURRENT = this;
    }

    public static ImagenAyudaTable getCurrent() {
        return CURRENT;
    }
}
