package com.zenmeren.controlganadero.bluetooth.broadcast

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.zenmeren.controlganadero.bluetooth.data.BluetoothBondState

/**
 * BroadcastReceiver class to receive bond states of a Bluetooth device.
 *
 * @property callbackConnectionState Callback to know about the bond state of a Bluetooth device.
 */
internal class BTBondDeviceStateBroadcastReceiver(
    private val callbackConnectionState: (BluetoothBondState, BluetoothDevice) -> Unit,
) : BroadcastReceiver() {

    /**
     * Override of [onReceive] to receive bond state action from Bluetooth broadcast.
     * Adapting the result to [BluetoothBondState] internal enum.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts without extras are ignored and no callback runs.
        val extras = intent.extras ?: return
        // The bond state extra must be present, because the cast is to a non-null Int.
        val state = extras[BluetoothDevice.EXTRA_BOND_STATE] as Int
        // The callback is only invoked when the intent carries a BluetoothDevice.
        val device = intent.getParcelableExtra<Parcelable?>(BluetoothDevice.EXTRA_DEVICE) as? BluetoothDevice?

        device?.let {
            // Any value other than BONDING or BONDED, including BOND_NONE, is reported as NONE.
            when (state) {
                BluetoothDevice.BOND_BONDING -> emitState(BluetoothBondState.BONDING, device)
                BluetoothDevice.BOND_BONDED -> emitState(BluetoothBondState.BONDED, device)
                else -> emitState(BluetoothBondState.NONE, device)
            }
        }
    }

    private fun emitState(state: BluetoothBondState, device: BluetoothDevice) {
        callbackConnectionState.invoke(state, device)
    }
}
