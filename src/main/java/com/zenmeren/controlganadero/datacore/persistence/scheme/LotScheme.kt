/*
 * Table and column names for lots, used by the version 2 migration to create the table.
 */
package com.zenmeren.controlganadero.datacore.persistence.scheme

object LotScheme {
    const val TABLE_NAME = "lots"
    const val ATTR_ID = "id"
    const val ATTR_NAME = "name"
    const val ATTR_FARM_ID = "farm_id"
    const val ATTR_ANIMALS_COUNT = "animals_count"
    const val ATTR_CREATED_AT = "created_at"
}
