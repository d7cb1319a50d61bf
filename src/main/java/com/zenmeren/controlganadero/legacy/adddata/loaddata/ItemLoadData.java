/*
 * Holds one menu entry: the id that LoadDataActivity switches on, the translated label and the
 * drawable resource shown on its card, all set once in the constructor.
 */
package com.zenmeren.controlganadero.legacy.adddata.loaddata;

public class ItemLoadData {

    /** Info **/
    private int id;
    private String name;
    private int imgRes;

    /** Constructor Default **/
    public ItemLoadData(int id, String name, int imgRes) {
        this.id = id;
        this.name = name;
        this.imgRes = imgRes;
    }

    /** Getters **/
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImgRes() {
        return imgRes;
    }

}
