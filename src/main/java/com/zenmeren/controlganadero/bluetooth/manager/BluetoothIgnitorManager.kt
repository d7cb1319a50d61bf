/*
 * Turns the Bluetooth adapter on or off and reports ON/OFF changes to a callback. requestEnable
 * checks permissions, registers a state-change receiver and launches the system enable prompt; the
 * host Activity must then forward its activity and permission results to onActivityResult and
 * onRequestPermissionsResult, which call onEnable and report the state. The state callback lives
 * in the companion, so it is shared by all instances and the most recently set one wins. finish
 * unregisters the receiver.
 */
package com.zenmeren.controlganadero.bluetooth.manager

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import com.zenmeren.controlganadero.BuildConfig
import com.zenmeren.controlganadero.R
import com.zenmeren.controlganadero.bluetooth.broadcast.BTChangedStateBroadcastReceiver
import com.zenmeren.controlganadero.bluetooth.data.BluetoothState
import com.zenmeren.controlganadero.uicore.utils.registerSafeReceiver
import com.zenmeren.controlganadero.uicore.utils.showConfirmDialog
import com.zenmeren.controlganadero.uicore.utils.showToast
import com.zenmeren.controlganadero.wrapper.Translation

class BluetoothIgnitorManager(
    context: Context,
    private val adapter: BluetoothAdapter?,
) : BaseBluetoothManager(context) {
    private var broadcastReceiver: BroadcastReceiver? = null

    companion object {
        private var callbackChangedState: ((BluetoothState) -> Unit)? = null
        /**
         * Request codes used to recognise this manager's results in the host Activity callbacks.
         */
        const val PERMISSION_BLUETOOTH_REQUEST = 10290
        const val BLUETOOTH_REQUEST_ENABLE = 10291
    }

    fun isEnabled(): Boolean {
        return adapter != null && adapter.isEnabled
    }

    fun requestEnable() {
        if (isEnabled()) return

        if (!validatePermissions()) return

        val activity = this.activity
        // Registered before the prompt so the resulting adapter state change reaches the callback.
        registerBroadcastReceiver(activity)
        activity?.startActivityForResult(
            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
            BLUETOOTH_REQUEST_ENABLE
        )
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        onEnable: () -> Unit
    ) {
        // A refused enable prompt ends here: for example, a RESULT_CANCELED with
        // BLUETOOTH_REQUEST_ENABLE shows a toast, reports OFF, and does not call onEnable.
        if (resultCode != Activity.RESULT_OK && requestCode == BLUETOOTH_REQUEST_ENABLE) {
            activity.showToast(Translation.get(R.string.TR_MESSAGE_BLUETOOTH_ENABLE_NOT_ACCEPTED))
            onCallbackChangedState(BluetoothState.OFF)
            return
        }

        // Reached with RESULT_OK for the enable prompt, or with any result code for the permission
        // request code; all other request codes are ignored.
        if (requestCode == PERMISSION_BLUETOOTH_REQUEST || requestCode == BLUETOOTH_REQUEST_ENABLE) {
            onEnable()
            onCallbackChangedState(BluetoothState.ON)
        }
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        onEnable: () -> Unit
    ) {
        if (requestCode == PERMISSION_BLUETOOTH_REQUEST) {
            if (permissions.contains(Manifest.permission.BLUETOOTH_CONNECT)
                && permissions.contains(Manifest.permission.BLUETOOTH_SCAN)
            ) {
                // The dialog is shown only when none of the permissions was granted
                val granted = grantResults.any { it == PackageManager.PERMISSION_GRANTED }
                if (!granted) showPermissionBluetoothDialog()
            }
        }

        // onEnable runs for both request codes whether or not the permissions were granted.
        if (requestCode == PERMISSION_BLUETOOTH_REQUEST || requestCode == BLUETOOTH_REQUEST_ENABLE) {
            onEnable()
        }
    }

    private fun showPermissionBluetoothDialog() {
        context.showConfirmDialog(
            title = Translation.get(R.string.TR_TITLE_PERMISSION_BLUETOOTH_REQUIRED),
            message = Translation.get(R.string.TR_MESSAGE_PERMISSION_BLUETOOTH_REQUIRED),
            onConfirm = {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", BuildConfig.APPLICATION_ID, null)
                intent.data = uri
                context.startActivity(intent)
            }
        )
    }

    /**
     * Lint's missing-permission check is suppressed here; the receiver is registered first so the
     * OFF transition reaches the callback.
     */
    @SuppressLint("MissingPermission")
    fun disable() {
        registerBroadcastReceiver(activity)
        adapter?.disable()
    }

    fun setCallbackChangedState(callback: (BluetoothState) -> Unit) {
        callbackChangedState = callback
    }

    private fun onCallbackChangedState(state: BluetoothState) {
        callbackChangedState?.invoke(state)
    }

    /**
     * Returns false when nothing is registered, which makes repeated calls harmless.
     */
    fun finish(): Boolean {
        if (broadcastReceiver == null) return false

        activity.unregisterReceiver(broadcastReceiver)
        broadcastReceiver = null
        return true
    }

    //RECEIVER

    private fun registerBroadcastReceiver(activity: Activity?) {
        // Does nothing until a callback has been set; finish drops any previous receiver first, so
        // at most one state receiver stays registered.
        if (callbackChangedState != null) {
            finish()
            broadcastReceiver =
                BTChangedStateBroadcastReceiver(::onCallbackChangedState)

            broadcastReceiver?.let {
                activity?.registerSafeReceiver(it, filter)
            }
        }
    }

    private val filter: IntentFilter
        get() {
            val filter = IntentFilter()
            // Only adapter state changes are listened for.
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)

            return filter
        }
}
