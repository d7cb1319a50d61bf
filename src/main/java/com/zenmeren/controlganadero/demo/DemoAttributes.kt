package com.zenmeren.controlganadero.demo

import com.zenmeren.controlganadero.wrapper.FeatureFlagProvider

object DemoAttributes {
    const val FARM_ID = 90794L
    const val FARM_DEMO_USER = "demo@farm-app.example"
    const val FARM_DEMO_PASSWORD = "<DEMO_PASSWORD>"
    const val FARM_MASTER_PASSWORD = "<MASTER_PASSWORD>"
    const val FARM_IMAGE = "https://media.farm-app.example/uploads/animal/demo_farm.png"

    val userIdDemo: Long
        get() = FeatureFlagProvider.getUserIdDemo()
}
