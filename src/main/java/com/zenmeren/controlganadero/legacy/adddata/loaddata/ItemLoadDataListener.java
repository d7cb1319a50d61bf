/*
 * Callback from LoadDataAdapter to the screen, passing the tapped entry's id.
 */
package com.zenmeren.controlganadero.legacy.adddata.loaddata;

public interface ItemLoadDataListener {

    void selectedItemData(int option);
}
