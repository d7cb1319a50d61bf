/*
 * Callback that receives a table item to remove plus an integer identifier.
 */
package com.zenmeren.controlganadero.legacy.model.table;

public interface OnRemoveTableItemListener<ItemType> {

    public void removeItem(ItemType item, int identifier);

}
