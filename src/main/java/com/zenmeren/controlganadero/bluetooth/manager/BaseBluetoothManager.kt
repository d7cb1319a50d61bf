/*
 * Serves as a base for managers that need Bluetooth runtime permissions. It checks BLUETOOTH, adds
 * BLUETOOTH_CONNECT and BLUETOOTH_SCAN on API 31 and later, and requests the two newer ones when
 * they are missing. The request path needs the context to be an Activity.
 */
package com.zenmeren.controlganadero.bluetooth.manager

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat

abstract class BaseBluetoothManager(
    protected val context: Context
) {

    /**
     * Gathers one result per permission that applies at the running API level, and is true only if
     * every entry equals PERMISSION_GRANTED.
     */
    fun permissionsIsGranted(): Boolean {
        return mutableListOf<Int>().apply {
            add(
                ActivityCompat
                    .checkSelfPermission(context, Manifest.permission.BLUETOOTH)
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add(
                    ActivityCompat
                        .checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                )
                add(
                    ActivityCompat
                        .checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)
                )
            }
        }.all {
            it == PackageManager.PERMISSION_GRANTED
        }
    }

    fun permissionsIsNotGranted(): Boolean = !permissionsIsGranted()

    /**
     * Returns false while a request is pending, because the user answers asynchronously, so
     * callers must check again after the result arrives. Below API 31 nothing is requested and the
     * result is simply false.
     */
    fun validatePermissions(): Boolean {
        if (permissionsIsGranted()) return true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 10290 is the request code delivered back with the permission result
            activity.requestPermissions(arrayOf(
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN
            ), BluetoothIgnitorManager.PERMISSION_BLUETOOTH_REQUEST)
        }

        return false
    }

    /**
     * The cast throws ClassCastException when the context is not an Activity, for example an
     * application context.
     */
    protected val activity: Activity
        get() = context as Activity

}
