/*
 * Caches an average carving interval that is computed once in the background when the object is
 * first accessed.
 */
package com.zenmeren.controlganadero.wrapper

import com.zenmeren.controlganadero.legacy.model.AnimalTable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object StatisticsDataProvider {

    @Volatile
    private var averageCarvingInterval: Int = 0

    init {
        CoroutineScope(Job() + Dispatchers.IO)
            .launch {
                averageCarvingInterval =
                    AnimalTable.getCurrent().averageCarvingInterval()
            }
    }

    @JvmStatic
    fun getAverageCarvingInterval() = averageCarvingInterval
}
