/*
 * Turns on device location for the host Activity. It reports whether location is on, asks for the
 * fine and coarse location permissions, and has the Play Services settings client show its
 * resolution prompt when location is off. The Activity must forward its onActivityResult and
 * onRequestPermissionsResult calls here, where either request code ends in the caller's onEnable.
 * The context is cast to Activity and the settings client is built at construction, so a
 * non-Activity context fails as soon as the object is created.
 */
package com.zenmeren.controlganadero.bluetooth.manager

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import com.zenmeren.controlganadero.BuildConfig
import com.zenmeren.controlganadero.R
import com.zenmeren.controlganadero.uicore.utils.showConfirmDialog
import com.zenmeren.controlganadero.uicore.utils.showToast
import com.zenmeren.controlganadero.wrapper.Translation
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.firebase.crashlytics.FirebaseCrashlytics

class LocationIgnitorManager(private val context: Context) {
    private val locationRequest = LocationRequest.create()
    private val locationSettingsRequest =
        LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
    private val settingsClient: SettingsClient = LocationServices.getSettingsClient(getActivity())


    /**
     * Before Android P the Secure LOCATION_MODE setting is read with OFF as the default, so a
     * missing setting counts as disabled. Any throwable from either path also yields false.
     */
    fun isEnabled(): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isLocationEnabled
            } else {
                Settings.Secure.getInt(
                    context.contentResolver,
                    Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF
                ) != Settings.Secure.LOCATION_MODE_OFF
            }
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Returns quietly when location is already on or permissions are missing. In the second case
     * validatePermissions may have started a permission request that answers through
     * onRequestPermissionsResult. Only failures of the settings check are handled here.
     * RESOLUTION_REQUIRED leads to the system prompt, which answers through onActivityResult with
     * LOCATION_REQUEST_ENABLE.
     */
    fun requestEnable() {
        if (isEnabled()) return
        if (!validatePermissions()) return
        settingsClient.checkLocationSettings(locationSettingsRequest)
            .addOnFailureListener(getActivity(), ::onFailureRequestEnable)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, onEnable: () -> Unit) {
        // The toast appears only when the enable prompt was not accepted. onEnable still runs for
        // both request codes whatever the result, so the callback should check isEnabled again.
        if ((resultCode != Activity.RESULT_OK) && (requestCode == LOCATION_REQUEST_ENABLE)) {
            getActivity().showToast(Translation.get(R.string.TR_MESSAGE_LOCATION_ENABLE_NOT_ACCEPTED))
        }

        if ((requestCode == PERMISSION_LOCATION_REQUEST) || (requestCode == LOCATION_REQUEST_ENABLE))
            onEnable()
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        onEnable: () -> Unit
    ) {
        // The dialog linking to app settings appears only when the returned permissions include
        // both Bluetooth permissions and none of the results is granted. An empty grantResults
        // also passes the all check.
        if ((requestCode == PERMISSION_LOCATION_REQUEST)
            && permissions.contains(Manifest.permission.BLUETOOTH_CONNECT)
            && permissions.contains(Manifest.permission.BLUETOOTH_SCAN)
            && (grantResults.all { it != PackageManager.PERMISSION_GRANTED })
        ) {
            showPermissionBluetoothDialog()
        }

        if ((requestCode == PERMISSION_LOCATION_REQUEST) || (requestCode == LOCATION_REQUEST_ENABLE))
            onEnable()
    }

    private fun getActivity() = context as Activity

    /**
     * Fine and coarse location must both be granted; one without the other returns false.
     */
    fun permissionIsGranted(): Boolean {
        return listOf(
            ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ).all {
            it == PackageManager.PERMISSION_GRANTED
        }
    }

    fun validatePermissions(): Boolean {
        if (permissionIsGranted()) return true

        // Permissions are requested only on Android S or newer. On older versions nothing is
        // requested and false is still returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            getActivity().apply {
                requestPermissions(
                    listOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ).toTypedArray(), PERMISSION_LOCATION_REQUEST
                )
            }
        return false
    }

    private fun showPermissionBluetoothDialog() {
        context.showConfirmDialog(
            title = Translation.get(R.string.TR_TITLE_PERMISSION_BLUETOOTH_REQUIRED),
            message = Translation.get(R.string.TR_MESSAGE_PERMISSION_BLUETOOTH_REQUIRED),
            onConfirm = {
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", BuildConfig.APPLICATION_ID, null)
                ).also(context::startActivity)
            }
        )
    }

    private fun onFailureRequestEnable(e: Exception) {
        // The cast expects the settings task to fail with an ApiException. Status codes other than
        // RESOLUTION_REQUIRED are ignored, and a failure to launch the prompt is only recorded to
        // Crashlytics.
        when ((e as ApiException).statusCode) {
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                try {
                    (e as ResolvableApiException).startResolutionForResult(
                        getActivity(),
                        LOCATION_REQUEST_ENABLE
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                    FirebaseCrashlytics.getInstance().recordException(sendEx)
                }
        }
    }

    fun disable() {
    }

    companion object {
        /**
         * These request codes are shared with the host Activity so that its result callbacks can
         * be routed back here. They must not collide with the Activity's other request codes.
         */
        const val PERMISSION_LOCATION_REQUEST = 20290
        const val LOCATION_REQUEST_ENABLE = 20291
    }
}
