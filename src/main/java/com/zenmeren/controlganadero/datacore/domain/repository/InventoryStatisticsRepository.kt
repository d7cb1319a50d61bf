/*
 * Keeps a per-farm history of inventory statistics in a key-value store under one fixed key.
 * Reading returns the stored list. Saving reads that list first, appends the new entries, orders
 * them newest first by date, caps the count and writes the result back with a put. When the read
 * fails with message "404", saving creates the key with a post instead. Outcomes are returned as
 * DataResult values rather than thrown.
 */
package com.zenmeren.controlganadero.datacore.domain.repository

import com.zenmeren.controlganadero.datacore.commons.DataResult
import com.zenmeren.controlganadero.datacore.network.services.BaseService
import com.zenmeren.controlganadero.datacore.network.services.KVSService

class InventoryStatisticsRepository(
    private val kvsService: KVSService
) : BaseService() {

    suspend fun getInventoryStatisticsHistory(
        farmId: Int
    ): DataResult<List<InventoryStatisticsDTO>> {
        // A success is rewrapped so the stored list passes through unchanged, and a failure is
        // returned as is.
        return when (val kvsInventoryHistoryResult = kvsService.getInventory(farmId, InventoryStatisticsHistoryKey)) {
            is DataResult.Success -> DataResult.Success(kvsInventoryHistoryResult.data)
            is DataResult.Failure -> kvsInventoryHistoryResult
        }
    }

    @Suppress("unused")
    suspend fun saveInventoryStatistics(
        farmId: Int,
        animalCountStatistics: List<InventoryStatisticsDTO>
    ) : DataResult<Unit> {
        // The outcome of the read decides whether saving updates the existing key with a put or
        // creates it with a post.
        when (val kvsResult = getInventoryStatisticsHistory(farmId)) {
            is DataResult.Success -> {
                val currentList = kvsResult.data.toMutableList()
                currentList.addAll(animalCountStatistics)

                if (currentList.size > 1) {
                    currentList.sortByDescending { it.date }
                }

                // Example: 15 stored entries plus 10 new ones give 25 sorted newest first, and
                // take keeps the 20 newest and drops the 5 oldest.
                val trimmedList = if (currentList.size > maxNumberOfInventoryItems) {
                    currentList.take(maxNumberOfInventoryItems).toMutableList()
                } else {
                    currentList
                }

                return when (val putResult = putInventoryStatisticsHistory(farmId, trimmedList)) {
                    is DataResult.Success -> DataResult.Success(Unit)
                    is DataResult.Failure -> DataResult.Failure(putResult.exception)
                }
            }
            is DataResult.Failure -> {
                if (kvsResult.exception.message == "404") { // no key present yet
                    // Creating the key posts the new entries as given, without sorting or trimming
                    // them.
                    return postInventoryStatisticsHistory(farmId, animalCountStatistics)
                } else {
                    return DataResult.Failure(kvsResult.exception)
                }
            }
        }
    }

    private suspend fun postInventoryStatisticsHistory(
        farmId: Int,
        animalCountStatistics: List<InventoryStatisticsDTO>
    ) : DataResult<Unit> {
        val body = KVSInventoryStatisticsRequest(
            key = InventoryStatisticsHistoryKey,
            value = animalCountStatistics
        )
        return when (val postKVSResult = kvsService.post(farmId, body)) {
            is DataResult.Success -> DataResult.Success(Unit)
            is DataResult.Failure -> postKVSResult
        }
    }

    private suspend fun putInventoryStatisticsHistory(
        farmId: Int,
        animalCountStatistics: MutableList<InventoryStatisticsDTO>
    ): DataResult<Unit> {
        return when (val putKVSResult = kvsService.put(
            farmId,
            InventoryStatisticsHistoryKey,
            animalCountStatistics
        )) {
            is DataResult.Success -> DataResult.Success(Unit)
            is DataResult.Failure -> putKVSResult
        }
    }

    companion object {
        internal const val InventoryStatisticsHistoryKey = "InventoryHistoryKey"
        /**
         * The upper bound on entries kept after each merge in saveInventoryStatistics.
         */
        const val maxNumberOfInventoryItems = 20
    }
}
