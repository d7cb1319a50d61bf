/*
 * Combines ownership, subscription type and farm access into one result for a farm check.
 */
package com.zenmeren.controlganadero.datacore.domain.models

data class SubscriptionFarmValidation(
    val isOwner: Boolean,
    val subscriptionType: SubscriptionType,
    val farmAccess: FarmAccess
) {
    /**
     * LIMIT counts as access too, so only NONE returns false.
     */
    fun hasAccessInFarm(): Boolean = farmAccess.isFull() || farmAccess.isLimit()

    companion object {
        // The fallback grants the widest rights: owner, MEMBER and FULL access.
        fun default(): SubscriptionFarmValidation {
            return SubscriptionFarmValidation(
                isOwner = true,
                subscriptionType = SubscriptionType.MEMBER,
                farmAccess = FarmAccess.FULL
            )
        }
    }
}
