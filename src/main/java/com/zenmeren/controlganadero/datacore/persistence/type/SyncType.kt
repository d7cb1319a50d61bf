package com.zenmeren.controlganadero.datacore.persistence.type

enum class SyncType(val id: Int) {
    DELETE(ID_DELETE),
    REQUIRED(1),
    NONE(ID_NONE);

    companion object {
        const val ID_DELETE = 2
        const val ID_NONE = 0
    }
}
