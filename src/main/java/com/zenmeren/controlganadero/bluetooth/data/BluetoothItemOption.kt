package com.zenmeren.controlganadero.bluetooth.data

import androidx.annotation.DrawableRes

/**
 * Data class to create the data for options.
 *
 * @property id: Identifier for the action that is calling by clicking the option choice.
 * @property iconResource: Drawable resource to show in the option choice.
 * @property text: Text to show in the option choice.
 */
internal data class BluetoothItemOption(
    val id: BluetoothOptions,
    @DrawableRes val iconResource: Int,
    val text: String,
)
