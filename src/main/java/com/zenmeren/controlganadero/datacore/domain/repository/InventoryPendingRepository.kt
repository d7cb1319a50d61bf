package com.zenmeren.controlganadero.datacore.domain.repository

import com.zenmeren.controlganadero.datacore.commons.DataResult
import com.zenmeren.controlganadero.datacore.domain.models.InventoryPending
import com.zenmeren.controlganadero.datacore.persistence.dao.InventoryPendingDAO
import com.zenmeren.controlganadero.datacore.persistence.entity.InventoryPendingEntity

/**
 * Rows stay in the DAO until their farm's batch has been handed to the remote, so a failed send
 * leaves them for the next sync.
 */
class InventoryPendingRepository(private val dao: InventoryPendingDAO, private val remote: InventoryStatisticsRepository) {
    fun add(item: InventoryPending) {
        dao.save(InventoryPendingEntity(statistics = item.statistics, farmId = item.farmId))
    }

    private fun getAll(): List<InventoryPending> {
        val result: MutableList<InventoryPending> = mutableListOf()
        dao.getAll().map { result.add(InventoryPending(it.id, it.statistics, it.farmId)) }
        return result
    }

    private fun delete(id: Int) {
        dao.delete(id)
    }

    private fun deleteByFarmId(farmId: Int) {
        dao.deleteByFarmId(farmId)
    }

    suspend fun syncPending() {
        val pending = getAll()
        if(pending.isEmpty()) return
        val farms: MutableSet<Int> = mutableSetOf()
        pending.forEach {
            farms.add(it.farmId)
        }
        // Entries that cannot be parsed are dropped; the rest are sent per farm
        farms.forEach { farmId ->
            val currentFarm = pending.filter { it.farmId == farmId }
            val elements = arrayListOf<InventoryStatisticsDTO>()
            currentFarm.forEach {
                val inventory = it.statistics.toInventoryStatisticsDTO()
                if(inventory != null) {
                    elements.add(inventory)
                } else {
                    // Unparseable rows are removed at once so they cannot block later syncs.
                    delete(it.id)
                }
            }
            // A farm whose entries all failed to parse is still sent, with an empty list.
            // Rows are removed only once the send succeeded; a failed send leaves them for the next sync.
            if (remote.saveInventoryStatistics(farmId, elements) is DataResult.Success) deleteByFarmId(farmId)
        }
    }
}
