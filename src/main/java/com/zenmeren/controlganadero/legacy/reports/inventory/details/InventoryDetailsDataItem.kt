/*
 * Represents inventory detail rows as either an animal entry or a colored header, each exposing a
 * Long id.
 */
package com.zenmeren.controlganadero.legacy.reports.inventory.details

import com.zenmeren.controlganadero.legacy.model.Animal

sealed class InventoryDetailsDataItem {
    data class AnimalItem(var itemId: Int, val animal: Animal) : InventoryDetailsDataItem() {
        override val id: Long = itemId.toLong()
    }

    data class Header(val name: String, val color: Int) : InventoryDetailsDataItem() {
        /**
         * Headers with equal names get equal ids.
         */
        override val id: Long = name.hashCode().toLong()
    }

    abstract val id: Long
}
