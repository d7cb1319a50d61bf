/*
 * Fetches the system BluetoothManager from a Context, using the typed getSystemService lookup on
 * API 23 and later and a cast of the named service before that.
 */
package com.zenmeren.controlganadero.bluetooth.provider

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build

object BluetoothDataProvider {

    @JvmStatic
    fun getBluetoothManager(context: Context): BluetoothManager {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.getSystemService(BluetoothManager::class.java)
        } else {
            context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        }
    }
}
