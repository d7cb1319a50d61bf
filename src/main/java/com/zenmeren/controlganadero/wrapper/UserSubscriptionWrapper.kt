/*
 * Answers membership checks for Java callers by reading the farm access of the current membership
 * on every call.
 */
package com.zenmeren.controlganadero.wrapper

import com.zenmeren.controlganadero.user.UserMembershipProvider

object UserSubscriptionWrapper {

    @JvmStatic
    fun isUserFull(): Boolean {
        return UserMembershipProvider.getMembership().farmAccess.isFull()
    }

    @JvmStatic
    fun isNotUserFull(): Boolean {
        return !isUserFull()
    }

    @JvmStatic
    fun isUserLimit(): Boolean {
        return UserMembershipProvider.getMembership().farmAccess.isLimit()
    }
}
