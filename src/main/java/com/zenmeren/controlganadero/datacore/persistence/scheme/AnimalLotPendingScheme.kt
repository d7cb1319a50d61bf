/*
 * Table and column names for pending animal-lot rows, used by the version 3 migration, which keys
 * the table on temp_id.
 */
package com.zenmeren.controlganadero.datacore.persistence.scheme

object AnimalLotPendingScheme {
    const val TABLE_NAME = "animal_lot_pending"
    const val ATTR_TEMPORAL_ID = "temp_id"
    const val ATTR_ANIMAL_CODE = "animal_code"
    const val ATTR_FARM_ID = "farm_id"
    const val ATTR_LOT_ID = "lot_id"
}
