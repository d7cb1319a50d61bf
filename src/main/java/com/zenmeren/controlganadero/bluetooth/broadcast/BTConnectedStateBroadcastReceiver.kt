package com.zenmeren.controlganadero.bluetooth.broadcast

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.zenmeren.controlganadero.bluetooth.data.BluetoothConnectionState

/**
 * BroadcastReceiver class to receive actions for a Bluetooth device.
 * Concrete for [BluetoothDevice.ACTION_ACL_CONNECTED] to get the connected state of a Bluetooth device.
 *
 * @property callbackConnectionState Callback to know about the connection state of a Bluetooth device.
 */
internal class BTConnectedStateBroadcastReceiver(
    private val callbackConnectionState: (BluetoothConnectionState, BluetoothDevice) -> Unit,
) : BroadcastReceiver() {

    /**
     * Override of [onReceive] to receive action from Bluetooth broadcast.
     * Adapting the result to [BluetoothConnectionState] internal enum.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Intents without an action are dropped before the device is read.
        val action = intent.action ?: return
        // The callback is only invoked when the intent carries a BluetoothDevice.
        val device = intent.getParcelableExtra<Parcelable?>(BluetoothDevice.EXTRA_DEVICE) as? BluetoothDevice?

        device?.let {
            // Every action other than ACL_CONNECTED that reaches this receiver is reported as
            // DISCONNECTED.
            val state = if (action == BluetoothDevice.ACTION_ACL_CONNECTED) {
                BluetoothConnectionState.CONNECTED
            } else {
                BluetoothConnectionState.DISCONNECTED
            }
            emitState(state, device)
        }
    }

    private fun emitState(state: BluetoothConnectionState, device: BluetoothDevice) {
        callbackConnectionState.invoke(state, device)
    }
}
