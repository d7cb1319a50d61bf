/*
 * Receives the id of the chosen menu option; LoadDataActivity implements it to open the matching
 * screen.
 */
package com.zenmeren.controlganadero.adddata.loaddata;

public interface ItemLoadDataListener {

    void selectedItemData(int idItem);
}
