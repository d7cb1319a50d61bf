/*
 * Declares Retrofit calls that list, add and remove the animals of one lot under the same
 * lot-scoped path. Each call returns the wrapped ResultResponse.
 */
package com.zenmeren.controlganadero.datacore.network.api

import com.zenmeren.controlganadero.datacore.network.data.ResultResponse
import com.zenmeren.controlganadero.datacore.network.data.models.AnimalLotDTO
import com.zenmeren.controlganadero.datacore.network.data.request.CreateAnimalLotRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AnimalLotApi {

    @GET("v1/lots/{lot_id}/animals")
    suspend fun index(
        @Path("lot_id") lotId: Int
    ): Response<ResultResponse<List<AnimalLotDTO>>>

    @POST("v1/lots/{lot_id}/animals")
    suspend fun store(
        @Path("lot_id") lotId: Int,
        @Body request: CreateAnimalLotRequest
    ): Response<ResultResponse<AnimalLotDTO>>

    /**
     * The second path value is the relation's own id, not the animal id, so callers need the
     * record returned by index or store.
     */
    @DELETE("v1/lots/{lot_id}/animals/{rel_id}")
    suspend fun delete(
        @Path("lot_id") lotId: Int,
        @Path("rel_id") relationId: Int
    ): Response<ResultResponse<String>>

    companion object {
        // This holds the same path template that the three routes spell out.
        const val ENDPOINT = "v1/lots/{lot_id}/animals"
    }
}
