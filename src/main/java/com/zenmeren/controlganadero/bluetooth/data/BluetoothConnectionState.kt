package com.zenmeren.controlganadero.bluetooth.data

/**
 * Enumerated class to describe the connection state for a [BluetoothItemDevice].
 */
enum class BluetoothConnectionState {
    CONNECTED,
    DISCONNECTED,
    /**
     * BTConnectedStateBroadcastReceiver only ever emits CONNECTED and DISCONNECTED, never FAILED.
     */
    FAILED
}
