package com.zenmeren.controlganadero.bluetooth.data

/**
 * Enumerated class to describe option actions.
 *
 * DISCONNECT - For connected [BluetoothItemDevice].
 * FORGET - For paired [BluetoothItemDevice].
 */
enum class BluetoothOptions {
    /**
     * Each value serves as the id of a BluetoothItemOption.
     */
    DISCONNECT,
    FORGET,
}
