/*
 * Starts and removes bonds with Bluetooth devices and passes bond-state broadcasts to a callback
 * set by the caller. The receiver is bound to onCallbackBondState rather than to the callback
 * itself, so setCallbackBondState still takes effect after registration. The Activity is held
 * weakly, and once it is gone, registering and unregistering do nothing and return false.
 */
package com.zenmeren.controlganadero.bluetooth.manager

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.IntentFilter
import com.zenmeren.controlganadero.bluetooth.broadcast.BTBondDeviceStateBroadcastReceiver
import com.zenmeren.controlganadero.bluetooth.data.BluetoothBondState
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException

private const val METHOD_REMOVE_BOND = "removeBond"

class BluetoothDevicePairManager(private val activity: WeakReference<Activity>) {

    internal var broadcastReceiver: BroadcastReceiver? = null
    /**
     * The default does nothing, so broadcasts that arrive before a callback is set are ignored.
     */
    internal var callbackBondState: (BluetoothBondState, BluetoothDevice) -> Unit = { _, _ -> }

    fun setCallbackBondState(callback: (BluetoothBondState, BluetoothDevice) -> Unit) {
        callbackBondState = callback
    }

    fun pairDevice(device: BluetoothDevice): Boolean {
        // createBond only starts bonding, and the result says whether it started; the final
        // outcome comes through the bond-state broadcast.
        return device.createBond()
    }

    // removeBond is not part of the public API, so it is called by reflection
    @Throws(
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun unPairDevice(device: BluetoothDevice): Boolean {
        // getMethod throws NoSuchMethodException when the runtime class lacks the method, and the
        // cast assumes that method returns a boolean.
        val method = device.javaClass.getMethod(METHOD_REMOVE_BOND)
        return method.invoke(device) as Boolean
    }

    fun registerBroadcast(): Boolean {
        val filter = this.getFilter()
        return activity.get()?.let {
            // Unregistering any earlier receiver first means repeated calls leave exactly one
            // registered receiver.
            broadcastReceiver?.let { old -> it.unregisterReceiver(old) }
            broadcastReceiver = BTBondDeviceStateBroadcastReceiver(::onCallbackBondState)
            it.registerReceiver(broadcastReceiver, filter)
            true
        } == true
    }

    fun unregisterBroadcast(): Boolean {
        // True only when a receiver existed and the Activity is still alive. If the Activity is
        // gone, the field keeps its old receiver.
        return broadcastReceiver?.let {
            activity.get()?.let { activity ->
                activity.unregisterReceiver(broadcastReceiver)
                broadcastReceiver = null
            }
        } != null
    }

    private fun onCallbackBondState(status: BluetoothBondState, device: BluetoothDevice) {
        callbackBondState(status, device)
    }

    private fun getFilter() = IntentFilter().apply {
        addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
    }

}
