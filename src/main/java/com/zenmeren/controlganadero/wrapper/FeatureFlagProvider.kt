/*
 * Reads feature flags and a demo user id from Firebase Remote Config. First use of the object
 * starts an asynchronous fetch-and-activate, so reads made before it ends see the values already
 * active.
 */
package com.zenmeren.controlganadero.wrapper

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object FeatureFlagProvider {
    private val firebaseConfig by lazy { FirebaseRemoteConfig.getInstance() }

    init {
        firebaseConfig.fetchAndActivate()
    }

    @JvmStatic
    fun isAnimalBlockerActivated() = firebaseConfig.getBoolean("user_pro_animal_blocker")

    @JvmStatic
    fun showNewLots() = firebaseConfig.getBoolean("new_lots")

    @JvmStatic
    fun getUserIdDemo() = firebaseConfig.getLong("demo_user_id")

    @JvmStatic
    fun isEnableDemoFlow() = firebaseConfig.getBoolean("feature_demo_flow")
}
