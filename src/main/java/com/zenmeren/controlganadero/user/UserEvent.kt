/*
 * Process-wide flag that records whether the user session has been initialized.
 */
package com.zenmeren.controlganadero.user

object UserEvent {
    @JvmStatic
    var isSessionInitialized: Boolean = false
}
