/*
 * Maps each Android BluetoothClass major device code to an enum constant and supplies the fixed
 * allow and deny lists of ITypeWithFilter, which the discovery receiver uses through isAllowed().
 */
package com.zenmeren.controlganadero.bluetooth.data

import android.bluetooth.BluetoothClass

/**
 * Enumerated class to describe the Major types for a Bluetooth Device.
 *
 * @property id: Original code for the class.
 */
enum class BluetoothMajorType(val id: Int) : ITypeWithFilter<BluetoothMajorType> {
    MISC(BluetoothClass.Device.Major.MISC),
    COMPUTER(BluetoothClass.Device.Major.COMPUTER),
    PHONE(BluetoothClass.Device.Major.PHONE),
    NETWORKING(BluetoothClass.Device.Major.NETWORKING),
    AUDIO_VIDEO(BluetoothClass.Device.Major.AUDIO_VIDEO),
    PERIPHERAL(BluetoothClass.Device.Major.PERIPHERAL),
    IMAGING(BluetoothClass.Device.Major.IMAGING),
    WEARABLE(BluetoothClass.Device.Major.WEARABLE),
    TOY(BluetoothClass.Device.Major.TOY),
    HEALTH(BluetoothClass.Device.Major.HEALTH),
    UNCATEGORIZED(BluetoothClass.Device.Major.UNCATEGORIZED);

    /**
     * A getter, so each read builds a new list; it is the same for every constant and holds
     * PERIPHERAL alone.
     */
    override val whitelist: List<BluetoothMajorType>
        get() = listOf(PERIPHERAL)

    /**
     * Empty, so no major type is denied.
     */
    override val blacklist: List<BluetoothMajorType>
        get() = listOf()
}
