/*
 * Sync state of a row, stored as its integer id in the animal-lot sync column.
 */
package com.zenmeren.controlganadero.datacore.persistence.type

enum class SyncType(val id: Int) {
    DELETE(2),
    REQUIRED(1),
    NONE(0);

    /**
     * Compile-time copies that must stay equal to DELETE.id and NONE.id.
     */
    companion object {
        const val ID_DELETE = 2
        const val ID_NONE = 0
    }
}
