/*
 * Calls the user API to delete an invitation in the background and to validate a user's
 * subscription for a farm. Each method builds its own UserApi from the base URL in AppSettings and
 * wraps it in a UserService. Validation caches each successful answer in the given
 * SharedPreferences under three keys. When a later call fails, it rebuilds the answer from those
 * keys, so the fallback returns only the default until some call has succeeded.
 */
package com.zenmeren.controlganadero.wrapper

import android.content.SharedPreferences

import com.zenmeren.controlganadero.datacore.commons.DataResult
import com.zenmeren.controlganadero.datacore.domain.models.FarmAccess
import com.zenmeren.controlganadero.datacore.domain.models.SubscriptionFarmValidation
import com.zenmeren.controlganadero.datacore.domain.models.SubscriptionType
import com.zenmeren.controlganadero.datacore.network.ApiServiceBuilder
import com.zenmeren.controlganadero.datacore.network.api.UserApi
import com.zenmeren.controlganadero.datacore.network.services.UserService
import com.zenmeren.controlganadero.legacy.settings.AppSettings
import com.zenmeren.controlganadero.user.UserMembershipProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object UserServiceWrapper {

    /**
     * The success path writes these keys and the failure path reads them back, so both must use
     * the same names.
     */
    private const val PARAM_IS_OWNER = "subscription_is_owner"
    private const val PARAM_FARM_ACCESS = "subscription_farm_access"
    private const val PARAM_SUBSCRIPTION_TYPE = "subscription_type"

    /**
     * Fire-and-forget: the method returns at once, the delete runs on the IO dispatcher, and its
     * result is discarded.
     */
    fun deleteUserInvitation(id: Long) {
        val userService = UserService(
            ApiServiceBuilder(UserApi::class.java).build(AppSettings.getInstance().getCOControlGanaderoUserApiBaseURL()) as UserApi
        )
        val coroutineScope = CoroutineScope(Dispatchers.IO + Job())
        coroutineScope.launch {
            userService.deleteUserInvitation(id)
        }.invokeOnCompletion {
            // Cancels the one-off scope once its single job ends, whether that job succeeded or
            // threw.
            coroutineScope.cancel()
        }
    }

    @JvmStatic
    fun validateUserSubscriptionByFarm(
        userId: Long,
        farmId: Long,
        sharedPreferences: SharedPreferences
    ) {
        // Every branch of the block yields a SubscriptionFarmValidation, which is handed to
        // UserMembershipProvider.init.
        UserMembershipProvider.init {
            val userApi = ApiServiceBuilder(UserApi::class.java).build(AppSettings.getInstance().getCOControlGanaderoUserApiBaseURL()) as UserApi
            val userService = UserService(userApi)

            // The service takes Int ids, and toInt keeps only the low 32 bits of each Long.
            when (
                val response = userService.validateSubscriptionByFarm(
                    userId.toInt(),
                    farmId.toInt()
                )
            ) {
                is DataResult.Success -> {
                    val result = response.data.toDomain()
                    // apply commits to memory at once and writes to disk in the background.
                    sharedPreferences.edit().apply {
                        putBoolean(PARAM_IS_OWNER, result.isOwner)
                        putString(PARAM_FARM_ACCESS, result.farmAccess.name)
                        putString(PARAM_SUBSCRIPTION_TYPE, result.subscriptionType.name)
                    }.apply()

                    result
                }

                is DataResult.Failure -> {
                    // Fall back to the last validation stored in preferences
                    val farmAccessValue = sharedPreferences.getString(PARAM_FARM_ACCESS, null)
                    // A null access name means no success was ever cached, so the default is
                    // returned instead.
                    if (farmAccessValue != null) {
                        val owner = sharedPreferences.getBoolean(PARAM_IS_OWNER, false)
                        // A missing type is read as MEMBER, and valueOf throws if a stored name
                        // matches no enum constant.
                        val subscriptionType = sharedPreferences.getString(
                            PARAM_SUBSCRIPTION_TYPE,
                            null
                        ) ?: SubscriptionType.MEMBER.name
                        SubscriptionFarmValidation(
                            owner,
                            SubscriptionType.valueOf(subscriptionType),
                            FarmAccess.valueOf(farmAccessValue)
                        )
                    } else {
                        return@init SubscriptionFarmValidation.default()
                    }
                }
            }
        }
    }
}
