/*
 * Wraps UserApi calls for removing invitations and checking a user's subscription for one farm.
 * Each suspend function hands one api call to the inherited doRequestResult and returns the
 * resulting DataResult.
 */
package com.zenmeren.controlganadero.datacore.network.services

import com.zenmeren.controlganadero.datacore.commons.DataResult
import com.zenmeren.controlganadero.datacore.network.api.UserApi
import com.zenmeren.controlganadero.datacore.network.data.models.SubscriptionValidationDTO

class UserService(private val api: UserApi) : BaseService() {

    suspend fun deleteUserInvitation(id: Long): DataResult<String> =
        doRequestResult {
            api.deleteUserInvitation(id)
        }

    suspend fun validateSubscriptionByFarm(userId: Int, farmId: Int): DataResult<SubscriptionValidationDTO> =
        doRequestResult {
            api.validateSubscriptionByFarm(userId, farmId)
        }
}
