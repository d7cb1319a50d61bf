/*
 * Lets non-coroutine callers hand inventory work to the repository taken from UICoreContainer.
 * Each call launches a fire-and-forget coroutine on the IO dispatcher.
 */
package com.zenmeren.controlganadero.wrapper

import com.zenmeren.controlganadero.datacore.domain.models.InventoryPending
import com.zenmeren.controlganadero.datacore.domain.repository.InventoryPendingRepository
import com.zenmeren.controlganadero.datacore.domain.repository.InventoryStatisticsDTO
import com.zenmeren.controlganadero.uicore.config.UICoreContainer
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object InventoryPendingRepositoryWrapper {

    /**
     * Resolved once, when the object is first used.
     */
    private val inventoryPendingRepository: InventoryPendingRepository =
        UICoreContainer.inventoryPendingRepository

    @JvmStatic
    fun addInventoryPending(farmId: Long, statistics: InventoryStatisticsDTO) {
        // A fresh scope on each call means nothing cancels the work, and the caller is never told
        // when it finishes.
        CoroutineScope(Dispatchers.IO + Job()).launch {
            inventoryPendingRepository.add(
                InventoryPending(
                    statistics = Gson().toJson(statistics),
                    farmId = farmId.toInt(),
                ),
            )
        }
    }

    @JvmStatic
    fun syncPending() {
        CoroutineScope(Dispatchers.IO + Job()).launch {
            inventoryPendingRepository.syncPending()
        }
    }
}
