/*
 * Callback that a menu card invokes with the id of its tapped option.
 */
package com.zenmeren.controlganadero.adddata.loaddata;

public interface ILoadDataMenuListener {
    void selectedOption(int idOption);
}
