/*
 * Declares Retrofit calls to delete a user invitation and to check a user's subscription for one
 * farm. Each returns a ResultResponse wrapper.
 */
package com.zenmeren.controlganadero.datacore.network.api

import com.zenmeren.controlganadero.datacore.network.data.ResultResponse
import com.zenmeren.controlganadero.datacore.network.data.models.SubscriptionValidationDTO
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

interface UserApi {

    @DELETE("v1/user-invitation/{id}")
    suspend fun deleteUserInvitation(
        @Path("id") id: Long
    ): Response<ResultResponse<String>>

    /**
     * The user id fills the first path slot and the farm id the second, so swapping the arguments
     * queries a different pair.
     */
    @GET("v1/user/{userId}/subscription/{farmId}")
    suspend fun validateSubscriptionByFarm(
        @Path("userId") userId: Int,
        @Path("farmId") farmId: Int
    ): Response<ResultResponse<SubscriptionValidationDTO>>

}
