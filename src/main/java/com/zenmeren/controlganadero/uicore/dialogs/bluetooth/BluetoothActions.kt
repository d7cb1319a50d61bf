/*
 * Declares the Bluetooth operations a dialog relies on: device discovery, pairing, switching the
 * adapter and location, and checking permissions.
 */
package com.zenmeren.controlganadero.uicore.dialogs.bluetooth

interface BluetoothActions {
    fun startDiscoveryDevices() : Boolean

    fun finishDiscoveryDevices() : Boolean

    fun pairDevice(id : String) : Unit

    fun unPairDevice() : Unit

    fun isEnabled() : Boolean

    fun enable() : Unit

    fun disable() : Unit

    fun enableLocation() : Unit

    fun isLocationEnabled() : Boolean

    fun permissionsIsGranted() : Boolean
}
