package com.zenmeren.controlganadero.bluetooth.data

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import java.io.IOException
import java.util.UUID

const val UUID_RFCOMM_SOCKET_ACTIVE = "00001101-0000-1000-8000-00805F9B34FB"

/**
 * isConnected method name is hidden from [BluetoothDevice],
 * for this reason we need to use reflection to verify if a device is already connected.
 */
const val METHOD_IS_CONNECTED = "isConnected"

/**
 * Data class to provide the necessary properties from [BluetoothDevice] to use always in a list
 * with a key to compare and to check current connection internally.
 *
 * By default the equals operator is comparing the address from the [BluetoothDevice].
 *
 * @property device: Android class for the Bluetooth connection to devices.
 */
data class BluetoothItemDevice(val device: BluetoothDevice) {

    /**
     * A new random id is made per instance and takes no part in equals, so equal items can have
     * different ids.
     */
    val id = UUID.randomUUID().toString()

    fun isConnected(): Boolean {
        // getMethod throws NoSuchMethodException if the device class has no public isConnected.
        val isConnectedMethod = device.javaClass.getMethod(METHOD_IS_CONNECTED)
        return isConnectedMethod.invoke(device) as Boolean
    }

    @Throws(IOException::class)
    fun createRfcommSocket(): BluetoothSocket {
        // Opens an insecure RFCOMM socket for the fixed service UUID. It throws IOException on
        // failure.
        return device.createInsecureRfcommSocketToServiceRecord(UUID.fromString(UUID_RFCOMM_SOCKET_ACTIVE))
    }

    override fun equals(other: Any?): Boolean {
        return if (other is BluetoothItemDevice) {
            // Two items are equal when their device addresses match, whatever the other device
            // fields are.
            this.device.address == other.device.address
        } else {
            // An object of any other type falls back to identity, so it never equals an item.
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return device.hashCode()
    }
}
