/*
 * Holds in memory, for the life of the process, the app context and the email of the last non-demo
 * account that logged in.
 */
package com.zenmeren.controlganadero.demo

import android.content.Context

object CurrentAccountPersistent {

    var context: Context? = null
    var lastUserLoggedEmail: String = ""
        private set

    fun isNotExistAccount() = lastUserLoggedEmail.isEmpty()

    fun setLastUserLogged(email: String) {
        // The demo email is never stored, so leaving the demo still returns to the real account.
        if (DemoAttributes.FARM_DEMO_USER != email) lastUserLoggedEmail = email
    }

}
