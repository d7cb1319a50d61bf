package com.zenmeren.controlganadero.datacore.network.api

import com.zenmeren.controlganadero.datacore.domain.repository.InventoryStatisticsDTO
import com.zenmeren.controlganadero.datacore.domain.repository.KVSInventoryStatisticsRequest
import com.zenmeren.controlganadero.datacore.network.data.ResultResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Key-value store of a farm: GET answers the value of a key (404 while the key does not exist),
 * POST creates a key with its value, PUT replaces the value of a key.
 */
interface KVSApi {

    @GET("v1/farms/{farm_id}/kvs/{key}")
    suspend fun getInventory(
        @Path("farm_id") farmId: Int,
        @Path("key") key: String
    ): Response<ResultResponse<List<InventoryStatisticsDTO>>>

    @POST("v1/farms/{farm_id}/kvs")
    suspend fun post(
        @Path("farm_id") farmId: Int,
        @Body request: KVSInventoryStatisticsRequest
    ): Response<ResultResponse<Any>>

    @PUT("v1/farms/{farm_id}/kvs/{key}")
    suspend fun put(
        @Path("farm_id") farmId: Int,
        @Path("key") key: String,
        @Body value: List<InventoryStatisticsDTO>
    ): Response<ResultResponse<Any>>
}
