/*
 * Opens a GATT connection to a scale, checks that it exposes one of the known weight services,
 * turns on notifications for its weight characteristic and converts each notification into a Float
 * passed to the weight callback. Every status goes through callbackStatus, which also remembers
 * the latest device and status, so a status listener set later gets that state at once. The
 * matched UUIDWeight entry is stored in lastUUIDWeight and decodes every later notification. Set
 * both callbacks before connect, because connect and the GATT callbacks call whatever is stored
 * when events arrive.
 */
package com.zenmeren.controlganadero.bluetooth.manager

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

import androidx.core.app.ActivityCompat

import com.zenmeren.controlganadero.bluetooth.data.BluetoothGattConnectionStatus
import com.zenmeren.controlganadero.bluetooth.data.BluetoothItemDevice
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object BluetoothWeightMachineConnectManager {

    /**
     * The default does nothing, so weights that arrive before a listener is set are dropped.
     */
    private var callbackOnWeight: (Float) -> Unit = {}

    private var callbackStatus: (BluetoothItemDevice, BluetoothGattConnectionStatus) -> Unit =
        { _, _ -> }

    /**
     * Only onDesconnected clears this, and setCallbackStatus replays it.
     */
    private var lastDeviceStatus: Pair<BluetoothItemDevice, BluetoothGattConnectionStatus>? = null

    /**
     * This stays null until services are discovered, so earlier notifications decode to 0F.
     */
    private var lastUUIDWeight: UUIDWeight? = null

    /**
     * The latest client is kept so the next connect can close it before it opens another.
     */
    private var bluetoothGattClient: BluetoothGatt? = null

    fun setCallbackStatus(callback: (BluetoothItemDevice, BluetoothGattConnectionStatus) -> Unit) {
        // Wrapping the listener means every later status, from connect or from the GATT callbacks,
        // is recorded before it is forwarded.
        callbackStatus = { device, status ->
            lastDeviceStatus = device to status
            callback(device, status)
        }

        // Replays the remembered status through the new wrapper, so a listener set after
        // connecting still sees the current state.
        lastDeviceStatus?.run {
            callbackStatus(first, second)
        }
    }

    fun setCallbackOnWeight(callback: (Float) -> Unit) {
        callbackOnWeight = callback
    }

    fun connect(device: BluetoothItemDevice, context: Context) {
        // Work runs on an IO coroutine, so statuses reach the listener off the main thread;
        // callers must switch threads before touching UI.
        CoroutineScope(Dispatchers.IO).launch {

            // If BLUETOOTH_CONNECT is missing, this reports PERMISSION_DENIED and returns before
            // the previous client is closed.
            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                callbackStatus(
                    device,
                    BluetoothGattConnectionStatus.PERMISSION_DENIED
                )
                return@launch
            }
            // Closing the previous client first keeps at most one connection open from here.
            bluetoothGattClient?.close()
            bluetoothGattClient = null
            // Passing false for autoConnect asks for a direct connection, not a background one.
            val bluetoothGatt = device.device.connectGatt(context, false, object: BluetoothGattCallback() {
                override fun onConnectionStateChange(
                    gatt: BluetoothGatt,
                    status: Int,
                    newState: Int
                ) {
                    super.onConnectionStateChange(gatt, status, newState)
                    // Each callback checks the permission again, since it can be revoked while
                    // connected.
                    if (ActivityCompat.checkSelfPermission(
                            context,
                            Manifest.permission.BLUETOOTH_CONNECT
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        callbackStatus(
                            device,
                            BluetoothGattConnectionStatus.PERMISSION_DENIED
                        )
                        return
                    }
                    when (newState) {
                        BluetoothProfile.STATE_CONNECTED -> {
                            // This reports CONNECTING, not CONNECTED, because the link is not
                            // usable until services are found and notifications are enabled.
                            callbackStatus(
                                device,
                                BluetoothGattConnectionStatus.CONNECTING
                            )
                            gatt.discoverServices()
                        }
                        else -> {
                            // Any state other than connected, including a normal disconnect,
                            // closes this gatt and reports FAILED.
                            gatt.close()
                            callbackStatus(
                                device,
                                BluetoothGattConnectionStatus.FAILED
                            )
                        }
                    }
                }

                override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
                    super.onServicesDiscovered(gatt, status)
                    if (ActivityCompat.checkSelfPermission(
                            context,
                            Manifest.permission.BLUETOOTH_CONNECT
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        callbackStatus(
                            device,
                            BluetoothGattConnectionStatus.PERMISSION_DENIED
                        )
                        return
                    }

                    // UUIDs are compared as strings, ignoring case.
                    val service = gatt.services.firstOrNull { service ->
                        UUIDWeight.values().any { it.service.equals(service.uuid.toString(), true) }
                    }

                    // The descriptor is searched only under the first matching characteristic of
                    // the first matching service, so the device counts as compatible only when
                    // that whole chain exists.
                    val descriptor = service?.characteristics?.firstOrNull { characteristic ->
                        UUIDWeight.values().any { it.characteristic.equals(characteristic.uuid.toString(), true) }
                    }?.descriptors?.firstOrNull { descriptor ->
                        UUIDWeight.values().any { it.descriptor.equals(descriptor.uuid.toString(), true) }
                    }

                    val compatible = descriptor != null

                    // Entries are tried in declaration order, so TRUTEST wins when a device offers
                    // both services.
                    lastUUIDWeight = UUIDWeight.values().firstOrNull { uuidWeight ->
                        gatt.services.any { it.uuid.toString().equals(uuidWeight.service, true) }
                    }

                    if (compatible && lastUUIDWeight != null) {
                        // Enable notifications on the weight characteristic
                        val characteristic = gatt
                            .getService(UUID.fromString(lastUUIDWeight?.service))
                            .getCharacteristic(UUID.fromString(lastUUIDWeight?.characteristic))
                        // This only enables delivery on the phone; the 0x2902 descriptor write
                        // below tells the scale to send notifications.
                        gatt.setCharacteristicNotification(characteristic, true)
                        val notificationDescriptor =
                            characteristic.getDescriptor(UUID.fromString(lastUUIDWeight?.descriptor))
                        notificationDescriptor?.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        // CONNECTED is reported as soon as the write is queued, not when the scale
                        // confirms it; if the write cannot be queued, this reports NOT_COMPATIBLE.
                        if (gatt.writeDescriptor(notificationDescriptor)) {
                            Log.d("BT_DEVICE", "Device Connected!")
                            callbackStatus(
                                device,
                                BluetoothGattConnectionStatus.CONNECTED
                            )
                        } else {
                            callbackStatus(
                                device,
                                BluetoothGattConnectionStatus.NOT_COMPATIBLE
                            )
                        }
                    } else {
                        callbackStatus(
                            device,
                            BluetoothGattConnectionStatus.NOT_COMPATIBLE
                        )
                    }
                }

                override fun onCharacteristicChanged(
                    gatt: BluetoothGatt,
                    characteristic: BluetoothGattCharacteristic
                ) {
                    super.onCharacteristicChanged(gatt, characteristic)
                    // Uses 0F when no entry has matched; every decoder also returns 0F for
                    // payloads it rejects.
                    callbackOnWeight.invoke(lastUUIDWeight?.calculate(characteristic.value) ?: 0F)
                }
            })
            bluetoothGattClient = bluetoothGatt

            // connectGatt has already started connecting, so this status may come before or after
            // the one from onConnectionStateChange.
            callbackStatus.invoke(
                device,
                BluetoothGattConnectionStatus.CONNECTING,
            )
            if (bluetoothGatt.connect().not()) {
                callbackStatus.invoke(
                    device,
                    BluetoothGattConnectionStatus.FAILED,
                )
            }
        }


    }

    /**
     * Only forgets the replayed status; the GATT client and both callbacks are left as they are.
     */
    fun onDesconnected() {
        lastDeviceStatus = null
    }

    /**
     * Each entry ties the UUID strings of a service, its characteristic and its notification
     * descriptor to a decoder for that scale's payload.
     */
    enum class UUIDWeight(
        val service: String,
        val characteristic: String,
        val descriptor: String
    ) : WeightCalculator {

        TRUTEST(
            "0000181D-0000-1000-8000-00805F9B34FB",
            "00002A9D-0000-1000-8000-00805F9B34FB",
            "00002902-0000-1000-8000-00805F9B34FB",
        ) {
            override fun calculate(data: ByteArray): Float {
                return try {
                    var result = 0F
                    // Only 5-byte payloads are decoded, and bytes 0, 3 and 4 are ignored. For
                    // example, bytes 1 and 2 of 0xE8 and 0x03 give 232 + 3 × 256 = 1000, which is
                    // then divided by 10 to 100.0.
                    if (data.size == 5) {
                        // Little-endian 16-bit value from bytes 1 and 2, in tenths
                        val weightLB =
                            data[1].toUByte().toUInt().toDouble() + data[2].toUByte().toUInt()
                                .toDouble() * 256
                        val weightKG = weightLB / 10.0
                        result = weightKG.toFloat()
                    }
                    result
                } catch (error: Throwable) {
                    // Any error is logged and recorded as non-fatal, and 0F is returned, so a bad
                    // packet reads as a weight of zero.
                    error.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(error)
                    0F
                }
            }
        },
        GENERIC(
            "000018F0-0000-1000-8000-00805F9B34FB",
            "00002AF0-0000-1000-8000-00805F9B34FB",
            "00002902-0000-1000-8000-00805F9B34FB",
        ) {
            override fun calculate(data: ByteArray): Float {
                return try {
                    var result = 0F
                    // Only 18-byte payloads are decoded, as text in the platform default charset.
                    if (data.size == 18) {
                        // Matches the first run of digits, with an optional dot or comma and at
                        // most one digit after it: "+0012,5kg" gives "0012,5", then "0012.5", then
                        // 12.5, while "12.34" gives 12.3.
                        val regex = Regex("([0-9]+[.,]?[0-9]?+)")
                        val value = String(data)
                        val match = regex.find(value)
                        if (match != null) {
                            match.groupValues.getOrNull(0)?.replace(",", ".")?.also {
                                result = it.toFloat()
                            }
                        } else {
                            // When no number is found, this logs the raw text, records a non-fatal
                            // exception and returns 0F.
                            val errorCrashlytics = FirebaseCrashlytics.getInstance()
                            errorCrashlytics.log("Value: $value")
                            errorCrashlytics.recordException(Exception("WeightMachine Match Exception"))
                        }
                    }
                    result
                } catch (error: Throwable) {
                    error.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(error)
                    0F
                }
            }
        };
    }

    /**
     * Decoders take the raw characteristic bytes and return the weight, or 0F when the payload is
     * rejected.
     */
    interface WeightCalculator {
        fun calculate(data: ByteArray): Float
    }
}
