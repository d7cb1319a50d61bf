/*
 * Holds the current farm's subscription validation, which init loads in the background and
 * getMembership reads. Until that load finishes, after flush, or while the demo farm is current,
 * callers get SubscriptionFarmValidation.default().
 */
package com.zenmeren.controlganadero.user

import com.zenmeren.controlganadero.datacore.domain.models.SubscriptionFarmValidation
import com.zenmeren.controlganadero.demo.DemoFarmDecorator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object UserMembershipProvider {
    private var subscriptionFarmValidation: SubscriptionFarmValidation? = null

    fun init(callbackInit: suspend () -> SubscriptionFarmValidation) {
        if (subscriptionFarmValidation != null) return // Already initialized
        // Each load gets its own scope, which is cancelled when the job completes so nothing
        // outlives the callback.
        val coroutineScope = CoroutineScope(Dispatchers.IO + Job())
        coroutineScope.launch {
            subscriptionFarmValidation = callbackInit()
        }.invokeOnCompletion {
            coroutineScope.cancel()
        }
    }

    @JvmStatic
    fun flush() {
        subscriptionFarmValidation = null
    }

    @JvmStatic
    fun getMembership(): SubscriptionFarmValidation {
        if (DemoFarmDecorator.isCurrentDemo()) return SubscriptionFarmValidation.default()
        return subscriptionFarmValidation ?: SubscriptionFarmValidation.default()
    }

    @JvmStatic
    fun hasManagePermissions() = getMembership().farmAccess.isFull() || getMembership().isOwner
}
