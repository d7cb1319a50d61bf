/*
 * Stores farm statistics as one string; id defaults to 0 when not given.
 */
package com.zenmeren.controlganadero.datacore.domain.models

data class InventoryPending(val id: Int = 0, val statistics: String, val farmId: Int)
