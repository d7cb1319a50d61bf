/*
 * Holds one process-wide farm id, which stays null until init sets it.
 */
package com.zenmeren.controlganadero.uicore.config

import kotlin.jvm.JvmStatic

object UICoreConfigProvider {

    var farmId: Long? = null
        private set

    @JvmStatic
    fun init(farmId: Long){
        this.farmId = farmId
    }
}
