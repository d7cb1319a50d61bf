/*
 * Updates one named attribute of an animal by wrapping the value in AnimalUpdateAttributeRequest
 * and converting the response into a DataResult through BaseService.
 */
package com.zenmeren.controlganadero.datacore.network.services

import com.zenmeren.controlganadero.datacore.network.api.AnimalApi
import com.zenmeren.controlganadero.datacore.network.data.request.AnimalUpdateAttributeRequest

class AnimalService(
    private val api: AnimalApi
): BaseService() {
    /**
     * value is nullable and is passed unchanged into the request, so null reaches the API call.
     */
    suspend fun updateAnimalAttribute(animalId: Long, attr: String, value: Any?) = doRequestResult {
        api.updateAnimalAttribute(animalId,attr, AnimalUpdateAttributeRequest(value))
    }
}
