/*
 * Maps a domain Lot to its display model, always marked as Success.
 */
package com.zenmeren.controlganadero.uicore.models

import com.zenmeren.controlganadero.datacore.domain.models.Lot

fun Lot.toModelUI() = LotModelUI(id = id, name = name, countAnimals = countAnimals, state = UIState.Success)
