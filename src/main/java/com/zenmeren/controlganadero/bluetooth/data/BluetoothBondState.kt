package com.zenmeren.controlganadero.bluetooth.data

import android.bluetooth.BluetoothDevice

/**
 * Enumerated class to describe the bond state for a [com.zenmeren.controlganadero.bluetooth.data.BluetoothItemDevice].
 */
enum class BluetoothBondState(val bondId: Int) {
    /**
     * bondId keeps the platform constant so that each value can be mapped back to BluetoothDevice.
     */
    NONE(BluetoothDevice.BOND_NONE),
    BONDING(BluetoothDevice.BOND_BONDING),
    BONDED(BluetoothDevice.BOND_BONDED),
}
