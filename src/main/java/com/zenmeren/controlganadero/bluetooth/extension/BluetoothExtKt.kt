/*
 * Extension properties map a device's Bluetooth class onto the app's major, minor and service
 * enums, then combine them into bond and allow-list checks. Each getter reads bluetoothClass again
 * on every access.
 */
@file:JvmName("BluetoothExtKt")

package com.zenmeren.controlganadero.bluetooth.extension

import android.bluetooth.BluetoothDevice
import com.zenmeren.controlganadero.bluetooth.data.BluetoothMajorType
import com.zenmeren.controlganadero.bluetooth.data.BluetoothMinorType
import com.zenmeren.controlganadero.bluetooth.data.BluetoothServiceType

val BluetoothDevice.majorType: BluetoothMajorType
    get() = BluetoothMajorType.values()
        .find { bluetoothClass.majorDeviceClass == it.id }
        ?: BluetoothMajorType.UNCATEGORIZED

/**
 * Compares the full device class, which holds both major and minor bits, so a minor enum id must
 * include its major bits to match; with no match the result is UNCATEGORIZED.
 */
val BluetoothDevice.minorType: BluetoothMinorType
    get() = BluetoothMinorType.values()
        .find { bluetoothClass.deviceClass == it.id }
        ?: BluetoothMinorType.UNCATEGORIZED

val BluetoothDevice.servicesAvailable: List<BluetoothServiceType>
    get() {
        return BluetoothServiceType.values()
            .filter { bluetoothClass.hasService(it.id) }
    }

val BluetoothDevice.isNotBonded: Boolean
        get() = bondState == BluetoothDevice.BOND_NONE

/**
 * The size comparison is true exactly when at least one reported service is disallowed, so one bad
 * service is enough to reject the device.
 */
val BluetoothDevice.isNotAllowed: Boolean
        get() = !majorType.isAllowed() || !minorType.isAllowed() ||
        servicesAvailable.filter { it.isAllowed() }.size != servicesAvailable.size
