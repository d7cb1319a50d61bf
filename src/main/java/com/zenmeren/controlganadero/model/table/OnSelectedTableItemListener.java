/*
 * Callback receiving the selected item and its table row index.
 */
package com.zenmeren.controlganadero.model.table;

public interface OnSelectedTableItemListener<ItemType> {

    void selectedItem(ItemType item, int row);
}
