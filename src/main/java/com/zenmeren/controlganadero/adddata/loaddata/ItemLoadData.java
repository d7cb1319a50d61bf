/*
 * Immutable description of one menu card: the option id, its display label and the drawable
 * resource shown as its icon.
 */
package com.zenmeren.controlganadero.adddata.loaddata;

public class ItemLoadData {

    /**
     * Option id that LoadDataActivity.selectedItemData switches on; it is not the card's list
     * position.
     */
    private int id;
    private String name;
    private int imgRes;

    public ItemLoadData(int id, String name, int imgRes) {
        this.id = id;
        this.name = name;
        this.imgRes = imgRes;
    }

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
