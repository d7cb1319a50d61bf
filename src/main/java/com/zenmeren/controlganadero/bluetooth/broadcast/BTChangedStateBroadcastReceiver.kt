package com.zenmeren.controlganadero.bluetooth.broadcast

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenmeren.controlganadero.bluetooth.data.BluetoothState

/**
 * BroadcastReceiver for [BluetoothAdapter.ACTION_STATE_CHANGED]: reports the adapter turned on or
 * off. The transitional states (turning on, turning off) are not reported.
 *
 * @property callbackChangedState Callback to know the new state of the adapter.
 */
class BTChangedStateBroadcastReceiver(
    private val callbackChangedState: (BluetoothState) -> Unit,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != BluetoothAdapter.ACTION_STATE_CHANGED) return
        when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
            BluetoothAdapter.STATE_ON -> callbackChangedState.invoke(BluetoothState.ON)
            BluetoothAdapter.STATE_OFF -> callbackChangedState.invoke(BluetoothState.OFF)
        }
    }
}
