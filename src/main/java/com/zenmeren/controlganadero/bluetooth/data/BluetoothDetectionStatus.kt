package com.zenmeren.controlganadero.bluetooth.data

/**
 * Enumerated class to describe the several state during the scan or detection in a Bluetooth Device.
 *
 * STARTED - When a scan or detection starts.
 * FINISHED - When a scan or detection finished.
 * DEVICE_FOUND - When a [BluetoothItemDevice] is detected.
 * DEVICE_CHANGED - When a [BluetoothItemDevice] parameters has changed.
 */
enum class BluetoothDetectionStatus {
    /**
     * STARTED and FINISHED are emitted with a null device. The other two carry the affected
     * device.
     */
    STARTED,
    FINISHED,
    DEVICE_FOUND,
    DEVICE_CHANGED
}
