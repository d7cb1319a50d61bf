/*
 * Exposes farm lot operations as suspend functions. Each one passes a single LotApi call as a
 * lambda to the inherited doRequestResult, so every result comes back as a DataResult produced by
 * that one shared path. The class itself declares no state besides the injected api, and its calls
 * need no particular order.
 */
package com.zenmeren.controlganadero.datacore.network.services

import com.zenmeren.controlganadero.datacore.commons.DataResult
import com.zenmeren.controlganadero.datacore.network.api.LotApi
import com.zenmeren.controlganadero.datacore.network.data.models.LotDTO
import com.zenmeren.controlganadero.datacore.network.data.request.CreateLotRequest
import com.zenmeren.controlganadero.datacore.network.data.request.UpdateLotRequest

class LotService(private val api: LotApi) : BaseService() {

    suspend fun getLots(farmId: Int): DataResult<List<LotDTO>> =
        doRequestResult {
            api.index(farmId)
        }


    suspend fun createLot(request: CreateLotRequest): DataResult<LotDTO> =
        doRequestResult {
            api.store(request)
        }

    suspend fun updateLot(id: Int, request: UpdateLotRequest): DataResult<LotDTO> =
        doRequestResult {
            api.update(id, request)
        }

    /**
     * Deletion yields a String payload instead of a LotDTO.
     */
    suspend fun deleteLot(id: Int): DataResult<String> =
        doRequestResult {
            api.delete(id)
        }

    suspend fun getLotByAnimalId(animalId: Int): DataResult<LotDTO> =
        doRequestResult {
            api.getLotByAnimalId(animalId)
        }

}
