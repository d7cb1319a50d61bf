/*
 * Drives a bottom sheet that walks the user through turning on Bluetooth and location, searching
 * for devices, offering found devices one at a time, and pairing with the chosen one. Every state
 * method shows one panel and hides the others, so only one step is visible at a time. External
 * callbacks (onEnableChange, onDiscoverStart, onDiscoverFinish, onPairing, onPairSuccess) move the
 * sheet between states. BluetoothActions performs the actual radio, location and pairing work.
 * setActions must be called before show, because every action call is null-safe and silently does
 * nothing while no actions are set.
 */
package com.zenmeren.controlganadero.uicore.dialogs.bluetooth

import android.content.Context
import android.widget.Button
import android.widget.TextView
import android.view.ViewGroup
import com.zenmeren.controlganadero.uicore.R
import com.zenmeren.controlganadero.uicore.utils.gone
import com.zenmeren.controlganadero.uicore.utils.visible
import com.google.android.material.bottomsheet.BottomSheetDialog

class BluetoothManageBottomDialog(
    private val context: Context
) {

    /**
     * Stays null until setActions is called. While it is null, every `?.` call returns null, so
     * checks written as `== true` or `== false` are both false.
     */
    private var bluetoothActions: BluetoothActions? = null
    private val dialog =  BottomSheetDialog(context)
    /**
     * These lookups are lazy, so they run only after the init block has set the content view.
     */
    private val buttonEnableBluetooth: Button? by lazy { dialog.findViewById(R.id.buttonBluetoothEnable) }
    private val buttonEnableLocation: Button? by lazy { dialog.findViewById(R.id.buttonLocationEnable) }
    private val layoutStateEnableBluetooth: ViewGroup? by lazy { dialog.findViewById(R.id.layoutStateBluetoothEnable) }
    private val layoutStateDiscoverDevices: ViewGroup? by lazy { dialog.findViewById(R.id.layoutStateDiscoverDevices) }
    private val layoutStateConnectingDevice: ViewGroup? by lazy { dialog.findViewById(R.id.layoutStateConnectingDevice) }
    private val layoutStateDevicesNotFound: ViewGroup? by lazy { dialog.findViewById(R.id.layoutStateDevicesNotFound) }
    private val layoutStateConnectDevice: ViewGroup? by lazy { dialog.findViewById(R.id.layoutStateConnectDevice) }
    private val textViewConnectDeviceName: TextView? by lazy { dialog.findViewById(R.id.textViewDeviceName) }

    private val buttonSearchDevices: Button? by lazy { dialog.findViewById(R.id.buttonBluetoothDiscover) }
    private val buttonConnectDevice: Button? by lazy { dialog.findViewById(R.id.buttonConnectDevice) }
    private val buttonSkipDevice: Button? by lazy { dialog.findViewById(R.id.buttonSkipDevice) }

    /**
     * The device currently offered on the connect panel. Null means no offer is shown, which lets
     * onDiscoverFinish start offering devices.
     */
    private var deviceSelected: BluetoothDeviceUI? = null
    /**
     * Devices not yet offered. nextDeviceFound takes them in order from the front.
     */
    private val devicesFound = mutableListOf<BluetoothDeviceUI>()

    init {
        dialog.setContentView(R.layout.dialog_bluetooth_manage)
    }

    fun onEnableChange(isEnable: Boolean){
        if(!isEnable){
            stateEnableBluetooth()
        }else{
            // Discovery is tried first. If it fails and location is off, the location prompt
            // appears. If it fails for another reason, the current panel stays as it is.
            if(bluetoothActions?.startDiscoveryDevices() == true){
                stateDiscoveringDevices()
            }else if(bluetoothActions?.isLocationEnabled() == false) {
                stateEnableLocation()
            }
        }
    }

    fun onLocationEnableChange(isEnable: Boolean){
        if(!isEnable){
            stateEnableLocation()
        }else{
            if(bluetoothActions?.startDiscoveryDevices() == true){
                stateDiscoveringDevices()
            }else if(bluetoothActions?.isEnabled() == false) {
                stateEnableBluetooth()
            }
        }
    }

    fun onDiscoverDevice(device: BluetoothDeviceUI){
        // A device already waiting in the queue is not shown again.
        if(devicesFound.contains(device)) return
        stateConnectDevice(device)
    }

    fun onDiscoverStart(){
        stateDiscoveringDevices()
        resetDevicesFound()
        deviceSelected = null
    }

    fun onDiscoverFinish(devices: List<BluetoothDeviceUI>){
        bluetoothActions?.finishDiscoveryDevices()
        // Merges the new devices without duplicates. For example, with [A] queued and devices [A,
        // B] passed in, the queue becomes [A, B].
        devices.forEach { if(!devicesFound.contains(it)) devicesFound.add(it) }
        // When no offer is showing, the first queued device is offered. With queue [A, B], A is
        // shown and B stays queued.
        if(deviceSelected == null){
            nextDeviceFound()
        }
    }

    fun onPairing(){
        stateConnectingDevice()
    }

    fun onPairSuccess(){
        dialog.dismiss()
    }

    private fun nextDeviceFound(){
        if(devicesFound.isEmpty()){
            deviceSelected = null
            stateNotFoundDevices()
        }else{
            // Removing the device here means skipping it later only needs to advance to the next
            // one. For example, with queue [B], skip shows B, and the next skip shows "not found".
            val device = devicesFound.removeFirst()
            stateConnectDevice(device)
        }
    }

    private fun stateDiscoveringDevices(){
        layoutStateDiscoverDevices?.visible()
        layoutStateEnableBluetooth?.gone()
        layoutStateConnectDevice?.gone()
        layoutStateConnectingDevice?.gone()
        layoutStateDevicesNotFound?.gone()
    }

    private fun stateNotFoundDevices(){
        layoutStateDevicesNotFound?.visible()
        layoutStateEnableBluetooth?.gone()
        layoutStateDiscoverDevices?.gone()
        layoutStateConnectDevice?.gone()
        layoutStateConnectingDevice?.gone()
        // Reaching the "not found" panel also ends discovery, even when it is reached by skipping.
        bluetoothActions?.finishDiscoveryDevices()
    }

    private fun stateEnableBluetooth(){
        layoutStateEnableBluetooth?.visible()
        buttonEnableBluetooth?.visible()
        buttonEnableLocation?.gone()
        layoutStateDiscoverDevices?.gone()
        layoutStateConnectDevice?.gone()
        layoutStateConnectingDevice?.gone()
        layoutStateDevicesNotFound?.gone()
    }

    /**
     * Uses the same panel as the Bluetooth prompt and only swaps which enable button is visible.
     */
    private fun stateEnableLocation(){
        layoutStateEnableBluetooth?.visible()
        buttonEnableLocation?.visible()
        buttonEnableBluetooth?.gone()
        layoutStateDiscoverDevices?.gone()
        layoutStateConnectDevice?.gone()
        layoutStateConnectingDevice?.gone()
        layoutStateDevicesNotFound?.gone()
    }

    private fun stateConnectDevice(device: BluetoothDeviceUI){
        deviceSelected = device
        textViewConnectDeviceName?.text = device.name
        layoutStateConnectDevice?.visible()
        layoutStateEnableBluetooth?.gone()
        layoutStateDiscoverDevices?.gone()
        layoutStateConnectingDevice?.gone()
        layoutStateDevicesNotFound?.gone()
    }

    private fun stateConnectingDevice(){
        layoutStateConnectingDevice?.visible()
        layoutStateConnectDevice?.gone()
        layoutStateEnableBluetooth?.gone()
        layoutStateDiscoverDevices?.gone()
        layoutStateDevicesNotFound?.gone()
    }

    fun setActions(bluetoothActions: BluetoothActions){
        this.bluetoothActions = bluetoothActions
    }

    private fun setupListener(){
        buttonEnableBluetooth?.setOnClickListener { bluetoothActions?.enable() }
        buttonEnableLocation?.setOnClickListener { bluetoothActions?.enableLocation() }
        buttonSearchDevices?.setOnClickListener { startDiscovery() }
        buttonSkipDevice?.setOnClickListener {
            // Normally a no-op because nextDeviceFound already removed the device, but it also
            // covers devices offered directly by onDiscoverDevice.
            devicesFound.remove(deviceSelected)
            nextDeviceFound()
        }
        buttonConnectDevice?.setOnClickListener {
            deviceSelected?.let { bluetoothActions?.pairDevice(it.id) }
        }
    }

    /**
     * Checks Bluetooth first, then location. A failed check shows the matching enable prompt. When
     * both pass, the result of startDiscoveryDevices is ignored and the panel does not change
     * here.
     */
    private fun startDiscovery(){
        if(bluetoothActions?.isEnabled() == false){
            onEnableChange(bluetoothActions?.isEnabled() ?: false)
        }else if(bluetoothActions?.isLocationEnabled() == false){
            onLocationEnableChange(bluetoothActions?.isLocationEnabled() ?: false)
        }else{
            bluetoothActions?.startDiscoveryDevices()
        }
    }

    private fun resetDevicesFound(){
        devicesFound.clear()
    }

    fun show(){
        dialog.show()
        // Listeners are attached after the dialog is shown and again on each call to show.
        setupListener()
        // Shows the Bluetooth prompt unless Bluetooth is on and permissions are granted. When both
        // hold, it tries to start discovery.
        onEnableChange(bluetoothActions?.isEnabled() == true && bluetoothActions?.permissionsIsGranted() == true)
    }
}
