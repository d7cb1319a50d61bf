package com.zenmeren.controlganadero.bluetooth.data

/**
 * Enumerated class to describe the several state during the connection in a Bluetooth LE Device.
 *
 * CONNECTING - When the device is trying to connect.
 * CONNECTED - When the device is successfully connected.
 * PERMISSION_DENIED - When the android permissions are denied.
 * NOT_COMPATIBLE - When the device is not compatible Bluetooth LE types -> [com.zenmeren.controlganadero.bluetooth.data.BluetoothMajorType].
 * FAILED - When the device failed on the connection.
 */
enum class BluetoothGattConnectionStatus {
    /**
     * Unlike BluetoothConnectionState, this keeps denied permissions and incompatible types apart
     * from a plain connection failure.
     */
    CONNECTING,
    CONNECTED,
    PERMISSION_DENIED,
    NOT_COMPATIBLE,
    FAILED
}
