/*
 * Callback for a Bluetooth device connecting, which passes the device, or disconnecting, which
 * passes none.
 */
package com.zenmeren.controlganadero.bluetooth.delegate

import android.bluetooth.BluetoothDevice

interface BluetoothConnectionStateListener {

  fun onBluetoothDeviceConnected(device: BluetoothDevice)
  fun onBluetoothDeviceDisconnected()
}
