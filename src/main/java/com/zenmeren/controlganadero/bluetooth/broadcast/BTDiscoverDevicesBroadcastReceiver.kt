package com.zenmeren.controlganadero.bluetooth.broadcast

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.zenmeren.controlganadero.bluetooth.data.BluetoothDetectionStatus
import com.zenmeren.controlganadero.bluetooth.data.BluetoothItemDevice
import com.zenmeren.controlganadero.bluetooth.extension.majorType
import com.zenmeren.controlganadero.bluetooth.extension.minorType
import com.zenmeren.controlganadero.bluetooth.extension.servicesAvailable

/**
 * BroadcastReceiver class to receive discovery actions as started, finished, found a device
 * or changed the device parameters, from a Bluetooth device.
 *
 * @property callbackDetection Callback to know the devices detected and the detection state.
 */
internal class BTDiscoverDevicesBroadcastReceiver(
    private val callbackDetection: (BluetoothDetectionStatus, List<BluetoothItemDevice>, BluetoothItemDevice?) -> Unit,
) : BroadcastReceiver() {

    /**
     * Nothing in this class removes entries. The same list instance is passed to every callback,
     * so a list held by a caller keeps growing after later detections.
     */
    private val devicesDetected: MutableList<BluetoothItemDevice> = mutableListOf()
    /**
     * When false, the type and service checks are skipped, but duplicates are still dropped at the
     * contains check.
     */
    var isEnabledAllowList: Boolean = true

    /**
     * Override of [onReceive] to receive discovery action from Bluetooth broadcast.
     * Adapting the result to [BluetoothDetectionStatus] internal enum.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return

        when (action) {
            BluetoothDevice.ACTION_FOUND -> {
                getDevice(intent)?.let {
                    emitDevice(it)
                }
            }
            // FINISHED and STARTED carry the whole accumulated list and a null device.
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> emitStatus(BluetoothDetectionStatus.FINISHED)
            BluetoothAdapter.ACTION_DISCOVERY_STARTED -> emitStatus(BluetoothDetectionStatus.STARTED)
            BluetoothDevice.ACTION_CLASS_CHANGED -> {
                getDevice(intent)?.let { deviceChanged ->
                    emitDeviceChanged(deviceChanged)
                }
            }
        }
    }

    private fun getDevice(intent: Intent): BluetoothDevice? {
        return intent.getParcelableExtra<Parcelable?>(
            BluetoothDevice.EXTRA_DEVICE,
        ) as? BluetoothDevice?
    }

    private fun emitStatus(status: BluetoothDetectionStatus, device: BluetoothItemDevice? = null) {
        callbackDetection.invoke(status, devicesDetected, device)
    }

    /**
     * Skips the device when it is already detected or its major type, minor type or services
     * available are not allowed, as long as [isEnabledAllowList] is enabled.
     *
     * Otherwise the result is converted to a [BluetoothItemDevice] for compatibility with list and returned in callback,
     * unless the list already contains it.
     *
     * @param device: [BluetoothDevice] that is compared and emitted.
     */
    private fun emitDevice(device: BluetoothDevice) {
        // deviceNotAllowed runs first even when the allow list is disabled. Already detected
        // addresses make it return true.
        if (deviceNotAllowed(device) && isEnabledAllowList) return

        val itemDevice = BluetoothItemDevice(device)
        // Duplicates are found by address, because BluetoothItemDevice.equals compares addresses.
        if (devicesDetected.contains(itemDevice).not()) {
            devicesDetected.add(itemDevice)
            emitStatus(BluetoothDetectionStatus.DEVICE_FOUND, itemDevice)
        }
    }

    private fun emitDeviceChanged(device: BluetoothDevice) {
        val itemDevice = devicesDetected.firstOrNull {
            // A device is matched only when both its address and its services list are unchanged.
            // A device whose services differ produces no DEVICE_CHANGED.
            it.device.address == device.address && it.device.servicesAvailable == device.servicesAvailable
        }

        itemDevice?.let {
            emitStatus(BluetoothDetectionStatus.DEVICE_CHANGED, itemDevice)
        }
    }

    /**
     * Returns true for an address already in the list, so a repeat is rejected before any type
     * checks.
     */
    private fun deviceNotAllowed(device: BluetoothDevice): Boolean {
        val alreadyAdded = devicesDetected.firstOrNull {
            it.device.address == device.address
        }

        return if (alreadyAdded != null) {
            true
        } else {
            val globalPropertiesAllowed =
                device.majorType.isAllowed() && device.minorType.isAllowed()
            // Every service must be allowed. A device with no services passes, because 0 == 0.
            val servicesAllowed = device.servicesAvailable.filter {
                it.isAllowed()
            }.size == device.servicesAvailable.size

            (globalPropertiesAllowed && servicesAllowed).not()
        }
    }

    companion object {
        private val TAG = "BTDiscoverDevicesBroadcastReceiver"
    }

}
