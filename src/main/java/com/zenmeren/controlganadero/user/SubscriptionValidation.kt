/*
 * Runs an action only if the current user's subscription has not expired; otherwise it shows a
 * translated expiry dialog and skips the action.
 */
package com.zenmeren.controlganadero.user

import android.content.Context
import com.zenmeren.controlganadero.R
import com.zenmeren.controlganadero.legacy.model.UserTable
import com.zenmeren.controlganadero.legacy.utils.DialogUtils
import com.zenmeren.controlganadero.wrapper.Translation

object SubscriptionValidation {
    @JvmStatic
    fun validateSubscriptionAction(context: Context, action: () -> Unit) {
        val user = UserTable.getCurrentUser()
        // With no current user the safe call yields null, which is not true, so the action still
        // runs.
        if (user?.isUserSubscriptionExpired == true) {
            DialogUtils.showDialog(
                context,
                Translation.get(R.string.TR_MESSAGE_SUBSCRIPTION_EXPIRED),
                Translation.get(R.string.TR_TITLE_SUBSCRIPTION_EXPIRED)
            )
        } else {
            action()
        }
    }
}
