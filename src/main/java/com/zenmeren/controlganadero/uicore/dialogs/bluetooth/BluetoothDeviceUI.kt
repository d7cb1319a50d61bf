package com.zenmeren.controlganadero.uicore.dialogs.bluetooth

/**
 * A device as the dialog shows it: id is the detector's item id, name the device's own name (may be
 * null when the device does not report one).
 */
data class BluetoothDeviceUI(
    val id: String,
    val name: String?
)
