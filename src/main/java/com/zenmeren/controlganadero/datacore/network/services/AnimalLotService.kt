/*
 * Wraps the animal-to-lot endpoints of AnimalLotApi so that each call returns a DataResult through
 * BaseService.doRequestResult instead of a raw Retrofit response.
 */
package com.zenmeren.controlganadero.datacore.network.services

import com.zenmeren.controlganadero.datacore.network.api.AnimalLotApi
import com.zenmeren.controlganadero.datacore.network.data.request.CreateAnimalLotRequest

class AnimalLotService(
    private val api: AnimalLotApi
): BaseService() {
    suspend fun getAnimalsByLot(lotId: Int) =
        doRequestResult { api.index(lotId) }
    /**
     * Only the animal id goes into the request body, and the lot id is passed to store as its own
     * argument.
     */
    suspend fun createAnimalInLot(lotId: Int, animalId: Int) =
        doRequestResult { api.store(lotId, CreateAnimalLotRequest(animalId = animalId)) }
    /**
     * Deletion takes relationId, not the animal id.
     */
    suspend fun deleteAnimalInLot(lotId: Int, relationId: Int) =
        doRequestResult { api.delete(lotId, relationId) }
}
