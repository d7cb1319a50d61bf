/*
 * Sends single-attribute updates for an animal to the remote animal API. Each public method fixes
 * an attribute key and delegates to updateAnimalAttrValue. That method builds a new service from
 * the AppSettings base URL on every call, then launches the update on its own IO scope, which is
 * cancelled after the job ends.
 */
package com.zenmeren.controlganadero.wrapper

import com.zenmeren.controlganadero.datacore.network.ApiServiceBuilder
import com.zenmeren.controlganadero.datacore.network.api.AnimalApi
import com.zenmeren.controlganadero.datacore.network.services.AnimalService
import com.zenmeren.controlganadero.legacy.settings.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object AnimalServiceWrapper {

    private fun updateAnimalAttrValue(animalId: Long, attr: String, value: Any?) {
        val service = AnimalService(ApiServiceBuilder(AnimalApi::class.java).build(AppSettings.getInstance().getCOControlGanaderoAnimalApiBaseURL()))
        val scope = CoroutineScope(Dispatchers.IO + Job())
        scope.launch {
            // Nothing is returned to the caller, and the outcome of the call is not observed here.
            service.updateAnimalAttribute(animalId, attr, value)
        }.also { job ->
            job.invokeOnCompletion { scope.cancel() }
        }
    }

    @JvmStatic
    fun updateAnimalReproductionStateId(animalId: Long, reproductionStateId: Int) {
        updateAnimalAttrValue(animalId, "estado_reproductivo_id", reproductionStateId)
    }

    @JvmStatic
    fun updateAnimalGrowthStateId(animalId: Long, growthStateId: Int) {
        updateAnimalAttrValue(animalId, "etapa_desarrollo_id", growthStateId)
    }
}
