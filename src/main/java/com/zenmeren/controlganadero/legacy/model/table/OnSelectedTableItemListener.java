/*
 * Callback that receives the selected table item plus an integer id.
 */
package com.zenmeren.controlganadero.legacy.model.table;

public interface OnSelectedTableItemListener<ItemType> {

    public void selectedItem(ItemType item,int id);

}
