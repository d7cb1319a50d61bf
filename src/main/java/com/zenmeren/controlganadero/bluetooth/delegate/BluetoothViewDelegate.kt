/*
 * Connects a Bluetooth bottom dialog to the managers that turn Bluetooth and location on, discover
 * devices and pair them. User actions in the dialog flow through the BluetoothActions object into
 * those managers. Detector and pairing callbacks flow back as dialog updates, and connection
 * changes go to the optional listener. The context must be an Activity, and the host must forward
 * its activity results and permission results here so the dialog's switches refresh.
 */
package com.zenmeren.controlganadero.bluetooth.delegate

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import com.zenmeren.controlganadero.bluetooth.data.BluetoothBondState
import com.zenmeren.controlganadero.bluetooth.data.BluetoothConnectionState
import com.zenmeren.controlganadero.bluetooth.data.BluetoothDetectionStatus
import com.zenmeren.controlganadero.bluetooth.manager.BluetoothDevicePairManager
import com.zenmeren.controlganadero.bluetooth.manager.BluetoothDevicesDetector
import com.zenmeren.controlganadero.bluetooth.manager.BluetoothIgnitorManager
import com.zenmeren.controlganadero.bluetooth.manager.LocationIgnitorManager
import com.zenmeren.controlganadero.bluetooth.provider.BluetoothDataProvider
import com.zenmeren.controlganadero.uicore.dialogs.bluetooth.BluetoothActions
import com.zenmeren.controlganadero.uicore.dialogs.bluetooth.BluetoothDeviceUI
import com.zenmeren.controlganadero.uicore.dialogs.bluetooth.BluetoothManageBottomDialog
import java.lang.ref.WeakReference

class BluetoothViewDelegate(
  context: Context,
  private val bluetoothConnectionStateListener: BluetoothConnectionStateListener? = null
) {

  /**
   * The adapter from this one BluetoothManager is shared by the ignitor and the detector, so both
   * act on the same radio.
   */
  private val bluetoothManager: BluetoothManager = BluetoothDataProvider.getBluetoothManager(context)
  private val bottomDialog = BluetoothManageBottomDialog(context)

  private val ignitorManager = BluetoothIgnitorManager(context, bluetoothManager.adapter)
  private val locationIgnitorManager = LocationIgnitorManager(context)
  /**
   * The casts require the context to be an Activity; any other Context throws ClassCastException
   * during construction.
   */
  private val devicesDetector = BluetoothDevicesDetector(context as Activity, bluetoothManager.adapter)
  private val pairManager = BluetoothDevicePairManager(WeakReference(context as Activity?))

  init {

    bottomDialog.setActions(object : BluetoothActions {
      override fun isEnabled(): Boolean {
        return ignitorManager.isEnabled()
      }

      override fun enable() {
        ignitorManager.requestEnable()
      }

      override fun isLocationEnabled(): Boolean {
        return locationIgnitorManager.isEnabled()
      }

      override fun enableLocation() {
        locationIgnitorManager.requestEnable()
      }

      override fun disable() {
        ignitorManager.disable()
      }


      override fun startDiscoveryDevices(): Boolean {
        return devicesDetector.startDiscovery()
      }

      override fun finishDiscoveryDevices(): Boolean {
        return devicesDetector.finishDiscovery()
      }

      // An id the detector does not know, or an entry without a device, does nothing. Otherwise
      // the bond receiver is registered before pairing starts, so the BONDING and BONDED updates
      // handled below reach the dialog.
      override fun pairDevice(id: String) {
        val device = devicesDetector.getDeviceDetectedById(id)
        device?.device?.let {
          pairManager.registerBroadcast()
          pairManager.pairDevice(it)
        }
      }

      override fun unPairDevice() {
      }

      override fun permissionsIsGranted(): Boolean {
        return ignitorManager.permissionsIsGranted()
      }

    })

    // Discovery statuses map to dialog calls: FINISHED hands the dialog every detected device as
    // an id and name pair, and statuses not listed are ignored.
    devicesDetector.setCallbackDetection { detectionStatus, devicesDetected, _ ->
      when (detectionStatus) {
        BluetoothDetectionStatus.STARTED -> bottomDialog.onDiscoverStart()
        BluetoothDetectionStatus.FINISHED -> {
          val devices = devicesDetected.map {
            BluetoothDeviceUI(
              id = it.id,
              name = it.device.name
            )
          }
          bottomDialog.onDiscoverFinish(devices)
        }
        BluetoothDetectionStatus.DEVICE_FOUND -> {
          // Only the first entry of the list passed with DEVICE_FOUND is shown; an empty list
          // shows nothing.
          val device = devicesDetected.firstOrNull()
          device?.let {
            bottomDialog.onDiscoverDevice(
              device = BluetoothDeviceUI(it.id, it.device.name)
            )
          }
        }
        else -> {
        }
      }
    }

    // The receiver is unregistered on BONDED and on any other state except BONDING. BONDING just
    // updates the dialog.
    pairManager.setCallbackBondState { bondState, device ->
      when (bondState) {
        BluetoothBondState.BONDED -> {
          pairManager.unregisterBroadcast()
          bottomDialog.onPairSuccess()
        }
        BluetoothBondState.BONDING -> bottomDialog.onPairing()
        else -> {
          pairManager.unregisterBroadcast()
        }
      }
    }

    // Any state other than CONNECTED is reported as a disconnection; with no listener the state is
    // dropped.
    devicesDetector.setCallbackConnectionState { state, device ->
      when (state) {
        BluetoothConnectionState.CONNECTED -> bluetoothConnectionStateListener?.onBluetoothDeviceConnected(
          device
        )
        else -> bluetoothConnectionStateListener?.onBluetoothDeviceDisconnected()
      }
    }

    // Permissions are checked at construction only when Bluetooth or location is already on.
    if (ignitorManager.isEnabled()) {
      ignitorManager.validatePermissions()
    }

    if (locationIgnitorManager.isEnabled()) {
      locationIgnitorManager.validatePermissions()
    }
  }

  /**
   * Both managers receive every result; each lambda, when run, re-reads the live enabled state
   * instead of trusting resultCode.
   */
  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    ignitorManager.onActivityResult(requestCode, resultCode) {
      bottomDialog.onEnableChange(ignitorManager.isEnabled())
    }
    locationIgnitorManager.onActivityResult(requestCode, resultCode) {
      bottomDialog.onLocationEnableChange(locationIgnitorManager.isEnabled())
    }
  }

  fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    ignitorManager.onRequestPermissionsResult(requestCode, permissions, grantResults) {
      // The Bluetooth switch shows on only when the adapter is enabled and permissions are
      // granted, so an enabled adapter with denied permissions shows off.
      bottomDialog.onEnableChange(ignitorManager.isEnabled() && ignitorManager.permissionsIsGranted())
    }
    locationIgnitorManager.onRequestPermissionsResult(requestCode, permissions, grantResults) {
      bottomDialog.onLocationEnableChange(locationIgnitorManager.isEnabled() && locationIgnitorManager.permissionIsGranted())
    }
  }

  fun onResume() {
  }

  fun onStop() {
  }

  /**
   * Shows the dialog, whose actions and callbacks were already wired in init.
   */
  fun showDialog() {
    bottomDialog.show()
  }

}
