/*
 * Two-value on or off state for Bluetooth.
 */
package com.zenmeren.controlganadero.bluetooth.data

enum class BluetoothState {
  ON, OFF
}
