/*
 * Runs the inventory registry statistics query off the calling thread and hands the result to a
 * WrapperResult callback, with @JvmStatic letting Java code call it as a static method. Each call
 * builds its own IO-dispatched scope, launches the suspend repository call, and cancels that scope
 * once the launched job finishes.
 */
package com.zenmeren.controlganadero.wrapper

import com.zenmeren.controlganadero.datacore.domain.repository.InventoryRegistryRepository
import com.zenmeren.controlganadero.datacore.domain.repository.InventoryStatisticsDTO
import com.zenmeren.controlganadero.uicore.config.UICoreContainer

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object InventoryRegistryRepositoryWrapper {
    private val repository: InventoryRegistryRepository = UICoreContainer.inventoryRegistryRepository

    @JvmStatic
    fun getStatistics(farmId: Long, registry: ArrayList<Int>, allAnimals: ArrayList<Int>, wrapperResult: WrapperResult<InventoryStatisticsDTO>) {
        // A fresh scope per call keeps calls independent, and its Job is what the completion
        // handler cancels afterwards.
        val scope = CoroutineScope(Dispatchers.IO + Job())
        scope.launch {
            val inventory = repository.getStatistics(farmId, registry, allAnimals)
            // onSuccess runs on an IO dispatcher thread, so UI callers must switch threads
            // themselves.
            return@launch wrapperResult.onSuccess(inventory)
        }.invokeOnCompletion {
            scope.cancel()
        }
    }
}
