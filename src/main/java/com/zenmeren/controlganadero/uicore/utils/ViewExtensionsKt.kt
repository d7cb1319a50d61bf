/*
 * Visibility shortcuts and a long error snackbar; hiding uses GONE, so the view also frees its
 * layout space.
 */
package com.zenmeren.controlganadero.uicore.utils

import android.view.View
import com.zenmeren.controlganadero.uicore.R
import com.google.android.material.snackbar.Snackbar

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.visibleIf(condition: Boolean) {
    this.visibility =
        if (condition) View.VISIBLE
        else View.GONE
}

fun View.showSnackBarError(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).apply {
        // The snackbar gets the errorDefault background with white text.
        setBackgroundTint(resources.getColor(R.color.errorDefault))
        setTextColor(resources.getColor(R.color.white))
    }.show()
}
