/*
 * Declares a Retrofit endpoint that PATCHes one animal attribute. Both the animal id and the
 * attribute name go into the URL path.
 */
package com.zenmeren.controlganadero.datacore.network.api

import com.zenmeren.controlganadero.datacore.network.data.ResultResponse
import com.zenmeren.controlganadero.datacore.network.data.request.AnimalUpdateAttributeRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

interface AnimalApi {

    /**
     * The attribute name is placed directly as a path segment, so it selects which field the
     * request body updates.
     */
    @PATCH("v1/animal/{id}/{attr}")
    suspend fun updateAnimalAttribute(
        @Path("id") animalId: Long,
        @Path("attr") attr: String,
        @Body request: AnimalUpdateAttributeRequest
    ): Response<ResultResponse<String>>
}
