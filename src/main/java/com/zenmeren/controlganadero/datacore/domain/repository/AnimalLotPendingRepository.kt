package com.zenmeren.controlganadero.datacore.domain.repository

import com.zenmeren.controlganadero.datacore.domain.models.AnimalLotPending
import com.zenmeren.controlganadero.datacore.persistence.dao.AnimalLotPendingDAO
import com.zenmeren.controlganadero.datacore.persistence.entity.toDomain
import com.zenmeren.controlganadero.datacore.persistence.entity.toEntity

class AnimalLotPendingRepository(private val dao: AnimalLotPendingDAO) {
    suspend fun add(item: AnimalLotPending) {
        dao.save(item.toEntity())
    }

    suspend fun getAll(): List<AnimalLotPending> {
        // Each row is mapped on its own, so an empty DAO result gives an empty list.
        return dao.getAll().map { it.toDomain() }
    }

    suspend fun searchByTemporalId(temporalId: Int): AnimalLotPending? {
        // Gives null when the DAO finds no row for that temporary id.
        return dao.searchByTemporalId(temporalId)?.toDomain()
    }

    suspend fun delete(temporalId: Int, farmId: Int) {
        dao.delete(temporalId, farmId)
    }
}
