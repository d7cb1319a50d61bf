/*
 * Retrofit declarations for the lot endpoints: list a farm's lots, create a lot, rename one by id,
 * delete one by id, and fetch the lot an animal belongs to. Each call suspends and returns the raw
 * Response, so the caller checks both the HTTP status and the ResultResponse envelope.
 */
package com.zenmeren.controlganadero.datacore.network.api

import com.zenmeren.controlganadero.datacore.network.data.ResultResponse
import com.zenmeren.controlganadero.datacore.network.data.models.LotDTO
import com.zenmeren.controlganadero.datacore.network.data.request.CreateLotRequest
import com.zenmeren.controlganadero.datacore.network.data.request.UpdateLotRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LotApi {

    /**
     * farm_id goes in the query string, for example v1/lots?farm_id=7.
     */
    @GET("v1/lots")
    suspend fun index(
        @Query("farm_id") farmId: Int
    ): Response<ResultResponse<List<LotDTO>>>

    @POST("v1/lots")
    suspend fun store(
        @Body request: CreateLotRequest
    ): Response<ResultResponse<LotDTO>>

    @PUT("v1/lots/{id}")
    suspend fun update(
        @Path("id") id: Int,
        @Body request: UpdateLotRequest
    ): Response<ResultResponse<LotDTO>>

    /**
     * This call's envelope result is typed as a String, not a LotDTO.
     */
    @DELETE("v1/lots/{id}")
    suspend fun delete(
        @Path("id") id: Int
    ): Response<ResultResponse<String>>

    /**
     * The path uses the singular "animal" segment and returns a single LotDTO.
     */
    @GET("v1/animal/{animal_id}/lot")
    suspend fun getLotByAnimalId(
        @Path("animal_id") animalId: Int
    ): Response<ResultResponse<LotDTO>>
}
