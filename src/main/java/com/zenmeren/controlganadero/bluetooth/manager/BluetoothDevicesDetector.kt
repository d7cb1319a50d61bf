/*
 * Runs Bluetooth discovery and watches device connections by registering BroadcastReceivers on a
 * weakly held Activity. startDiscovery registers a discovery receiver once and starts the adapter
 * scan; that receiver reports through onCallbackDetection, which caches the device list and
 * forwards it to the callback given to setCallbackDetection, until finishDiscovery unregisters and
 * cancels. registerBroadcastConnection listens for ACL connect and disconnect events and relays
 * them to the connection-state callback. The lookups by id only search lists cached by earlier
 * discovery results or getPairedDevices calls, so they return null before those have run.
 */
package com.zenmeren.controlganadero.bluetooth.manager

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.IntentFilter

import com.zenmeren.controlganadero.bluetooth.broadcast.BTConnectedStateBroadcastReceiver
import com.zenmeren.controlganadero.bluetooth.broadcast.BTDiscoverDevicesBroadcastReceiver
import com.zenmeren.controlganadero.bluetooth.data.BluetoothConnectionState
import com.zenmeren.controlganadero.bluetooth.data.BluetoothDetectionStatus
import com.zenmeren.controlganadero.bluetooth.data.BluetoothItemDevice
import com.zenmeren.controlganadero.uicore.utils.registerSafeReceiver

import java.lang.ref.WeakReference

class BluetoothDevicesDetector(
    activity: Activity,
    private val bluetoothAdapter: BluetoothAdapter,
) : BaseBluetoothManager(activity) {
    /**
     * Held weakly so the detector does not keep the Activity alive; once it is collected, the
     * registration methods return false and do nothing.
     */
    private val activityRef: WeakReference<Activity>
    private var broadcastReceiver: BroadcastReceiver? = null
    private var broadcastReceiverConnectionState: BTConnectedStateBroadcastReceiver? = null
    /**
     * Both callbacks default to no-ops, so events that arrive before a setter is called are
     * dropped.
     */
    private var callbackDetection: (BluetoothDetectionStatus, List<BluetoothItemDevice>, BluetoothItemDevice?) -> Unit = { _, _, _ -> }
    private var callbackConnectionState: (BluetoothConnectionState, BluetoothDevice) -> Unit = { _, _ -> }

    init {
        this.activityRef = WeakReference(activity)
    }

    /**
     * Returns false if the adapter is off or the Activity is gone; otherwise returns the adapter's
     * own startDiscovery result. If a receiver is already registered it is reused, so
     * enableAllowList only takes effect when a new receiver is created.
     */
    fun startDiscovery(enableAllowList: Boolean = true): Boolean {
        if (!bluetoothAdapter.isEnabled) return false

        val intentFilter = this.filter
        return activityRef.get()?.let {
            if (broadcastReceiver == null) {
                val receiver = BTDiscoverDevicesBroadcastReceiver(::onCallbackDetection)
                receiver.isEnabledAllowList = enableAllowList
                broadcastReceiver = receiver
                it.registerSafeReceiver(receiver, intentFilter)
            }

            bluetoothAdapter.startDiscovery()
        } ?: false
    }

    /**
     * The lambda ends in an assignment and yields Unit, so the result is true whenever the
     * Activity was still alive; if it was gone, the receiver field stays set and false is
     * returned.
     */
    fun finishDiscovery(): Boolean {
        if (broadcastReceiver == null) return false

        return activityRef.get()?.let {
            it.unregisterReceiver(broadcastReceiver)
            bluetoothAdapter.cancelDiscovery()
            broadcastReceiver = null
        } != null
    }

    fun setCallbackDetection(callback: (BluetoothDetectionStatus, List<BluetoothItemDevice>, BluetoothItemDevice?) -> Unit) {
        callbackDetection = callback
    }

    private fun onCallbackDetection(
        status: BluetoothDetectionStatus,
        devices: List<BluetoothItemDevice>,
        deviceChanged: BluetoothItemDevice?
    ) {
        // Caches the list before notifying, so a callback can already call getDeviceDetectedById
        // on the new list.
        devicesDetected = devices
        callbackDetection.invoke(status, devices, deviceChanged)
    }

    private val filter: IntentFilter
        get() {
            // Rebuilt on every read; besides the discoverable-request action it covers found and
            // class-changed devices and discovery start and finish.
            val filter = IntentFilter(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE)
            filter.addAction(BluetoothDevice.ACTION_FOUND)
            filter.addAction(BluetoothDevice.ACTION_CLASS_CHANGED)
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            return filter
        }

    fun getDeviceDetectedById(id: String): BluetoothItemDevice? {
        return devicesDetected.find { it.id == id }
    }

    fun getPairedDevices(): List<BluetoothItemDevice> {
        // Refreshes the shared paired cache on every call; getDevicePairedById reads only this
        // cache.
        devicesPaired = bluetoothAdapter.bondedDevices.map { BluetoothItemDevice(it) }
        return devicesPaired
    }

    fun getDevicePairedById(id: String): BluetoothItemDevice? {
        return devicesPaired.find { it.id == id }
    }

    fun registerBroadcastConnection(): Boolean {
        val filter = this.filterConnection
        // The return inside let exits the function with true; the receiver is registered only
        // once until unregisterBroadcastConnection releases it.
        return activityRef.get()?.let {
            if (broadcastReceiverConnectionState == null) {
                broadcastReceiverConnectionState = BTConnectedStateBroadcastReceiver(::onCallbackConnectionState)
                it.registerReceiver(broadcastReceiverConnectionState, filter)
            }
            return true
        } ?: false
    }

    fun unregisterBroadcastConnection(): Boolean {
        if (broadcastReceiverConnectionState == null) return false
        // Any Throwable from unregistering yields false, and the receiver field is then left set.
        return try {
            activityRef.get()?.let {
                it.unregisterReceiver(broadcastReceiverConnectionState)
                broadcastReceiverConnectionState = null
            } != null
        } catch (ex: Throwable) {
            false
        }
    }

    fun setCallbackConnectionState(callback: (BluetoothConnectionState, BluetoothDevice) -> Unit) {
        callbackConnectionState = callback
        // Reports a connected paired device immediately, so the new callback does not wait for the
        // next ACL broadcast.
        validateDevicesConnected()
    }

    private fun validateDevicesConnected() {
        if (permissionsIsNotGranted()) return

        // Only the first connected paired device is reported; nothing is sent when none is
        // connected or permissions are missing.
        getPairedDevices().filter { it.isConnected() }.firstOrNull()?.let { device ->
            callbackConnectionState.invoke(BluetoothConnectionState.CONNECTED, device.device)
        }
    }

    private fun onCallbackConnectionState(
        status: BluetoothConnectionState,
        device: BluetoothDevice
    ) {
        callbackConnectionState.invoke(status, device)
    }

    private val filterConnection: IntentFilter
        get() {
            val filter = IntentFilter()
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            return filter
        }

    companion object {
        /**
         * Kept in the companion, so every detector instance reads and overwrites the same cached
         * lists.
         */
        private var devicesDetected = listOf<BluetoothItemDevice>()
        private var devicesPaired = listOf<BluetoothItemDevice>()
    }
}
