/*
 * Table and column names for the animal-lot link table; the sync column exists only from schema
 * version 3.
 */
package com.zenmeren.controlganadero.datacore.persistence.scheme

object AnimalLotScheme {
    const val TABLE_NAME = "animals_lots"
    const val ATTR_ID = "id"
    const val ATTR_FARM_ID = "farm_id"
    const val ATTR_LOT_ID = "lot_id"
    const val ATTR_ANIMAL_ID = "animal_id"
    const val ATTR_CREATED_AT = "created_at"
    const val ATTR_SYNC = "sync"
}
