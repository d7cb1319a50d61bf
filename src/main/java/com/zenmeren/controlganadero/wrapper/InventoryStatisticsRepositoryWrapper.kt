/*
 * Adapts the suspend inventory statistics repository to callback-style callers. Each static method
 * launches its repository call on a fresh IO-dispatched scope. It routes the DataResult to
 * onSuccess or onFailure of the supplied WrapperResult and cancels the scope when the job
 * completes. Farm ids arrive as Long and are narrowed to Int before reaching the repository.
 */
package com.zenmeren.controlganadero.wrapper

import com.zenmeren.controlganadero.datacore.commons.DataResult
import com.zenmeren.controlganadero.datacore.domain.repository.InventoryStatisticsDTO
import com.zenmeren.controlganadero.datacore.domain.repository.InventoryStatisticsRepository
import com.zenmeren.controlganadero.uicore.config.UICoreContainer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object InventoryStatisticsRepositoryWrapper {

    private val inventoryRepository: InventoryStatisticsRepository =
        UICoreContainer.inventoryStatisticsRepository

    @JvmStatic
    fun getInventoryStatisticsHistory(
        farmId: Long,
        wrapperResult: WrapperResult<List<InventoryStatisticsDTO>>
    ) {
        val scope = CoroutineScope(Dispatchers.IO + Job())
        scope.launch {
            // toInt() keeps only the low 32 bits, so an id above Int.MAX_VALUE changes, e.g.
            // 4294967297L becomes 1.
            val result = inventoryRepository.getInventoryStatisticsHistory(farmId.toInt())
            when (result) {
                is DataResult.Success -> wrapperResult.onSuccess(result.data)
                is DataResult.Failure -> wrapperResult.onFailure(result.exception)
            }
        }.invokeOnCompletion {
            // The handler runs once the coroutine ends, normally or exceptionally, and cancelling
            // the per-call scope releases its Job.
            scope.cancel()
        }
    }

    @JvmStatic
    fun saveInventoryStatistics(
        farmId: Long,
        statistics: List<InventoryStatisticsDTO>,
        wrapperResult: WrapperResult<Unit>
    ) {
        val scope = CoroutineScope(Dispatchers.IO + Job())
        scope.launch {
            val result = inventoryRepository.saveInventoryStatistics(farmId.toInt(), statistics)
            // Both callbacks run on an IO dispatcher thread, so callers touching UI must switch
            // threads themselves.
            when (result) {
                is DataResult.Success -> wrapperResult.onSuccess(result.data)
                is DataResult.Failure -> wrapperResult.onFailure(result.exception)
            }
        }.invokeOnCompletion {
            scope.cancel()
        }
    }
}
