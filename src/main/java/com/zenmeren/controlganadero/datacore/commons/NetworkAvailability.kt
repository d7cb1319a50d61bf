/*
 * Answers connectivity queries through a callback set by init; before init both properties report
 * not connected, and each read calls the callback anew.
 */
package com.zenmeren.controlganadero.datacore.commons

object NetworkAvailability {

    private var validationConnectionCallback: () -> Boolean = { false }

    fun init(validationConnectionCallback: () -> Boolean) {
        this.validationConnectionCallback = validationConnectionCallback
    }

    val isConnected
        get() = validationConnectionCallback()

    val isNotConnected
        get() = !validationConnectionCallback()
}
