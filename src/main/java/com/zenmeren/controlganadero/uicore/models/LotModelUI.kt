/*
 * Display model for a lot, with its animal count and current loading state.
 */
package com.zenmeren.controlganadero.uicore.models

data class LotModelUI(
    val id: Int,
    val name: String,
    val countAnimals: Int,
    var state: UIState
)
