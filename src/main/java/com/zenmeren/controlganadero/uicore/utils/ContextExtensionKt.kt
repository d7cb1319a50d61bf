/*
 * Context helpers that build and show themed alert dialogs, long toasts and version-aware
 * broadcast receiver registration. Both dialog builders create and show the dialog first, then
 * look up its message view and recolour that text black.
 */
package com.zenmeren.controlganadero.uicore.utils

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.widget.TextView
import android.widget.Toast
import com.zenmeren.controlganadero.uicore.R

/**
 * Confirmation dialog whose onConfirm callback runs only on the positive button, while the
 * negative button just cancels the dialog.
 */
fun Context.showConfirmDialog(
    title: String,
    message: String? = null,
    onConfirm: () -> Unit = {}
) {
    val builder = AlertDialog.Builder(this, R.style.AlertDialogConfirm)
    builder.setTitle(title)
    builder.setMessage(message)
    // Back presses and outside taps cannot dismiss it, so the user has to pick one of the two
    // buttons.
    builder.setCancelable(false)
        .setPositiveButton(R.string.uiscore_label_confirm) { _, _ ->
            onConfirm()
        }
        .setNegativeButton(R.string.uiscore_label_cancel) { dialog, _ ->
            dialog.cancel()
        }
    val alert = builder.create()
    alert.show()
    val messageText = alert.findViewById<TextView>(android.R.id.message)
    messageText.setTextColor(messageText.resources.getColor(android.R.color.black))
}

/**
 * Dismissable information dialog with a single negative button, whose label falls back to the
 * shared cancel string when negativeButton is null.
 */
fun Context.showMessageDialog(
    title: String,
    message: String? = null,
    negativeButton: String? = null,
) {
    val builder = AlertDialog.Builder(this, R.style.AlertDialogConfirm)
    builder.setTitle(title)
    builder.setMessage(message)
    builder.setCancelable(true)
        .setNegativeButton(
            negativeButton ?: getString(R.string.uiscore_label_cancel)
        ) { dialog, _ ->
            dialog.cancel()
        }
    val alert = builder.create()
    alert.show()
    val messageText = alert.findViewById<TextView>(android.R.id.message)
    messageText.setTextColor(messageText.resources.getColor(android.R.color.black))
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/**
 * On API 33 and later the receiver is registered as not exported, so other apps cannot send
 * broadcasts to it; both earlier branches use the plain two-argument registration.
 */
fun Context.registerSafeReceiver(broadcastReceiver: BroadcastReceiver?, filter: IntentFilter) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                broadcastReceiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(
                broadcastReceiver,
                filter
            )
        }
    } else {
        registerReceiver(
            broadcastReceiver,
            filter
        )
    }
}
