/*
 * Walks the user through turning on Bluetooth and location, lists paired devices plus any found by
 * discovery, and connects to the device they tap. onCreateView wires the views and callbacks
 * first, then requests Bluetooth and location. Their results come back through the Bluetooth state
 * callback, onActivityResult and onRequestPermissionsResult, and these lead to showDevices once
 * Bluetooth is on. Tapping an item registers a status callback on the shared
 * BluetoothWeightMachineConnectManager before connecting. On CONNECTED, the caller's listener
 * receives the device and the dialog closes.
 */
package com.zenmeren.controlganadero.bluetooth.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.zenmeren.controlganadero.BuildConfig
import com.zenmeren.controlganadero.R
import com.zenmeren.controlganadero.bluetooth.data.BluetoothDetectionStatus
import com.zenmeren.controlganadero.bluetooth.data.BluetoothGattConnectionStatus
import com.zenmeren.controlganadero.bluetooth.data.BluetoothItemDevice
import com.zenmeren.controlganadero.bluetooth.data.BluetoothState
import com.zenmeren.controlganadero.bluetooth.manager.BluetoothDevicesDetector
import com.zenmeren.controlganadero.bluetooth.manager.BluetoothIgnitorManager
import com.zenmeren.controlganadero.bluetooth.manager.BluetoothWeightMachineConnectManager
import com.zenmeren.controlganadero.bluetooth.manager.LocationIgnitorManager
import com.zenmeren.controlganadero.bluetooth.provider.BluetoothDataProvider
import com.zenmeren.controlganadero.legacy.custom.I18nButton
import com.zenmeren.controlganadero.uicore.utils.gone
import com.zenmeren.controlganadero.uicore.utils.visible
import com.zenmeren.controlganadero.wrapper.Translation

class WeightMachineConnectDeviceDialog : DialogFragment() {

    /**
     * Assigned in onCreateView. The lazy lookups below read it on first access, so touching one
     * before inflation would cache null for good.
     */
    private var layout: View? = null
    private val textViewTitle by lazy { layout?.findViewById<TextView>(R.id.textViewTitle) }
    private val textViewEmpty by lazy { layout?.findViewById<TextView>(R.id.textViewEmpty) }
    private val recyclerView by lazy { layout?.findViewById<RecyclerView>(R.id.recyclerViewDevices) }
    private val lottieAnimationView by lazy { layout?.findViewById<View>(R.id.lottieAnimationView) }
    private val buttonCancel by lazy { layout?.findViewById<I18nButton>(R.id.buttonCancel) }
    private val progressBarDiscovery by lazy { layout?.findViewById<ProgressBar>(R.id.progressBarDiscovery) }

    private val adapter: DevicesAdapter = DevicesAdapter()

    /**
     * The managers are lazy because requireContext and requireActivity throw until the fragment is
     * attached; they are first built inside onCreateView.
     */
    private val bluetoothManager by lazy {
        BluetoothDataProvider.getBluetoothManager(requireContext())
    }

    private val bluetoothIgnitorManager: BluetoothIgnitorManager by lazy {
        BluetoothIgnitorManager(requireContext(), bluetoothManager.adapter)
    }
    private val bluetoothDevicesDetector: BluetoothDevicesDetector by lazy {
        BluetoothDevicesDetector(requireActivity(), bluetoothManager.adapter)
    }

    private val locationIgnitorManager by lazy {
        LocationIgnitorManager(requireActivity())
    }

    /**
     * Set by the caller, and invoked on the UI thread with the connected device just before
     * dismiss.
     */
    private var onDeviceConnectedListener: ((BluetoothItemDevice) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        layout = layoutInflater.inflate(R.layout.dialog_weight_machine_connect_device, container, false)
        // Views and the discovery callback are set up before enableBluetooth, which may already
        // call showDevices and start discovery, so early DEVICE_FOUND events have somewhere to go.
        setupViews()
        enableBluetooth()
        enableLocation()
        return layout
    }

    fun setOnDeviceConnectedListener(listener: (BluetoothItemDevice) -> Unit) {
        onDeviceConnectedListener = listener
    }

    override fun onDestroy() {
        // Swaps in a no-op so that a connection status arriving after destruction no longer calls
        // this dialog's listener, adapter or dismiss.
        BluetoothWeightMachineConnectManager.setCallbackStatus { _, _ -> }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the location manager handles the result, devices are shown only if Bluetooth is
        // also on; otherwise Bluetooth is requested again.
        locationIgnitorManager.onActivityResult(requestCode, resultCode) {
            if (bluetoothIgnitorManager.isEnabled()) {
                showDevices(bluetoothDevicesDetector.getPairedDevices())
            } else {
                enableBluetooth()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Same follow-up as onActivityResult, for the permission request path of the location
        // manager.
        locationIgnitorManager.onRequestPermissionsResult(requestCode, permissions.toList().toTypedArray(), grantResults) {
            if (bluetoothIgnitorManager.isEnabled()) {
                showDevices(bluetoothDevicesDetector.getPairedDevices())
            } else {
                enableBluetooth()
            }
        }
    }

    private fun setupViews() {
        recyclerView?.adapter = adapter
        showLoading()
        textViewTitle?.text = Translation.get(R.string.TR_LABEL_SELECT_WEIGHT_DEVICE)
        // The status callback is registered again on every tap, before connect, so that this
        // attempt's statuses reach this dialog.
        adapter.setOnItemClickListener { _, item ->
            setupBluetoothListener()
            BluetoothWeightMachineConnectManager.connect(item, requireContext())
        }
        buttonCancel?.setOnClickListener {
            dismiss()
        }
        // STARTED and FINISHED show and hide the discovery spinner, and DEVICE_FOUND appends the
        // found device. The logging runs for every status.
        bluetoothDevicesDetector.setCallbackDetection { status, items, device ->
            when (status) {
                BluetoothDetectionStatus.STARTED -> progressBarDiscovery?.visible()
                BluetoothDetectionStatus.FINISHED -> {
                    progressBarDiscovery?.gone()
                }
                BluetoothDetectionStatus.DEVICE_FOUND -> device?.let { existing ->
                    addItem(existing)
                }
                else -> {}
            }

            items.forEach {
                Log.d("BT_DETECTOR", "Device: ${it.device?.name}")
            }

            Log.d("BT_DETECTOR", "[${items.size}][${status.name}] NEw device: ${device?.device?.address ?: "NO_NAME"}")
        }
    }

    private fun setupBluetoothListener() {
        // Statuses may arrive off the main thread, so UI work is posted with runOnUiThread;
        // activity?. skips it when the fragment is detached.
        BluetoothWeightMachineConnectManager.setCallbackStatus { deviceItem, status ->
            when (status) {
                BluetoothGattConnectionStatus.CONNECTED -> {
                    activity?.runOnUiThread {
                        onDeviceConnectedListener?.invoke(deviceItem)
                        dismiss()
                    }
                }

                BluetoothGattConnectionStatus.CONNECTING -> {
                    // The user has to wait until the connection finishes
                }

                BluetoothGattConnectionStatus.PERMISSION_DENIED -> {
                    activity?.runOnUiThread {
                        adapter.reset()
                        Toast.makeText(requireContext(), Translation.get(R.string.TR_BT_STATUS_CONNECT_NO_PERMISSIONS), Toast.LENGTH_SHORT).show()

                        // Opens this app's system settings page, addressed by its package id, so
                        // the user can grant the missing permission.
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", BuildConfig.APPLICATION_ID, null)
                        }
                        context?.startActivity(intent)
                    }
                }

                else -> {
                    activity?.runOnUiThread {
                        adapter.reset()
                        // NOT_COMPATIBLE gets its own message; every other status reaching this
                        // branch gets the generic failure text.
                        val message = when (status) {
                            BluetoothGattConnectionStatus.NOT_COMPATIBLE -> Translation.get(R.string.TR_BT_STATUS_CONNECT_DEVICE_NO_COMPATIBLE)
                            else -> Translation.get(R.string.TR_BT_STATUS_CONNECT_FAILED)
                        }
                        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun enableBluetooth() {
        // OFF closes the dialog. Any other state moves on to location, either listing devices or
        // requesting location.
        bluetoothIgnitorManager.setCallbackChangedState{ state ->
            when (state) {
                BluetoothState.OFF -> {
                    dismiss()
                }
                else -> {
                    // After Bluetooth Enabled, now we enable Location
                    if (locationIgnitorManager.isEnabled()) {
                        showDevices(bluetoothDevicesDetector.getPairedDevices())
                    } else {
                        locationIgnitorManager.requestEnable()
                    }
                }
            }
        }
        // Devices are listed straight away only when both are on. If either is off, Bluetooth is
        // requested, and the state callback above continues to location.
        if (bluetoothIgnitorManager.isEnabled() && locationIgnitorManager.isEnabled()) {
            showDevices(bluetoothDevicesDetector.getPairedDevices())
        } else {
            bluetoothIgnitorManager.requestEnable()
        }
    }

    private fun enableLocation() {
        // Nothing to request when location is already on.
        if (locationIgnitorManager.isEnabled()) return
        locationIgnitorManager.requestEnable()
    }

    private fun showLoading() {
        lottieAnimationView?.visible()
        textViewEmpty?.gone()
    }

    private fun showDevices(devices: List<BluetoothItemDevice>) {
        // The spinner is shown only if startDiscovery reports that it started.
        if (bluetoothDevicesDetector.startDiscovery(false)) {
            progressBarDiscovery?.visible()
        }
        // With no paired devices, the empty text is shown, though discovery may still add items
        // later through addItem.
        if (devices.isEmpty()) {
            showEmpty()
        } else {
            lottieAnimationView?.gone()
            textViewEmpty?.gone()
            recyclerView?.visible()
            // Each device is stored paired with false, the same value addItem uses for discovered
            // devices.
            adapter.setItems(devices.map { it to false })
        }
    }

    private fun addItem(device: BluetoothItemDevice) {
        adapter.addItem(device to false)
    }

    private fun showEmpty() {
        lottieAnimationView?.gone()
        // The empty message replaces the loading animation hidden just above.
        textViewEmpty?.apply {
            text = Translation.get(R.string.TR_BT_NOT_DEVICES_PAIRED)
            visible()
        }
    }
}
