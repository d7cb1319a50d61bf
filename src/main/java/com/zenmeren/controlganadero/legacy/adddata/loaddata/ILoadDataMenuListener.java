/*
 * Callback taking the id of a tapped menu card; ItemLoadDataView calls it from its click listener.
 */
package com.zenmeren.controlganadero.legacy.adddata.loaddata;

public interface ILoadDataMenuListener {

    void selectedOption(int selectedOption);
}
