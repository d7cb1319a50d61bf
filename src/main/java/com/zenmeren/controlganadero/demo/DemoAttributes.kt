/*
 * Fixed ids and credentials of the demo farm and user, plus two values read from settings and
 * feature flags.
 */
package com.zenmeren.controlganadero.demo

import com.zenmeren.controlganadero.legacy.settings.AppSettings
import com.zenmeren.controlganadero.wrapper.FeatureFlagProvider

object DemoAttributes {
    const val FARM_ID = 90794L
    const val FARM_DEMO_USER = "demo@farm-app.example"
    const val FARM_DEMO_PASSWORD = "<DEMO_PASSWORD>"
    const val FARM_MASTER_PASSWORD = "<MASTER_PASSWORD>"
    /**
     * These getters run on every read, so they follow current settings and flag values.
     */
    val FARM_IMAGE: String
        get() = AppSettings.getInstance().getCOControlGanaderoDemoFarmImageURL()

    val userIdDemo: Long
        get() = FeatureFlagProvider.getUserIdDemo()
}
