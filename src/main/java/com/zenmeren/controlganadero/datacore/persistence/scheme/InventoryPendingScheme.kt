/*
 * Table and column names for pending inventory rows, holding a farm id and statistics.
 */
package com.zenmeren.controlganadero.datacore.persistence.scheme

object InventoryPendingScheme {
    const val TABLE_NAME = "inventory_pending"
    const val ATTR_ID = "id"
    const val ATTR_FARM_ID = "farm_id"
    const val ATTR_STATISTICS = "statistics"
}
