/*
 * Callback receiving the item being removed and its table row index.
 */
package com.zenmeren.controlganadero.model.table;

public interface OnRemoveTableItemListener<ItemType> {

    void removeItem(ItemType guanoItem, int row);
}
