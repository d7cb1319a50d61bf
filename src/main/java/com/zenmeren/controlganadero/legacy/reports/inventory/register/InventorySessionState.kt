/*
 * Records in private shared preferences whether an inventory session is running and for which farm
 * id. Starting stores true plus the farm id, resetting stores false and -1, and both write
 * asynchronously with apply. Queries compare the stored pair with a given farm id to classify the
 * session.
 */
package com.zenmeren.controlganadero.legacy.reports.inventory.register

import android.content.Context

object InventorySessionState {
    private const val SHARED_PREFERENCES = "SHARED_PREFERENCES"
    private const val SESSION_IN_PROGRESS = "InventorySessionInProgress"
    private const val FARM_IN_SESSION = "farmInInventorySession"

    enum class AccessorySessionState {
        InProgress, WrongFarm, None
    }

    @JvmStatic
    fun setInventorySession(context: Context, farmId: Long) {
        val editor = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE).edit()
        editor.putBoolean(SESSION_IN_PROGRESS, true)
        editor.putLong(FARM_IN_SESSION, farmId)
        editor.apply()
    }

    @JvmStatic
    fun resetInventorySession(context: Context) {
        val editor = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE).edit()
        editor.putBoolean(SESSION_IN_PROGRESS, false)
        editor.putLong(FARM_IN_SESSION, -1)
        editor.apply()
    }

    @JvmStatic
    fun getInventorySessionState(context: Context, farmId: Long): AccessorySessionState {
        val sharedPreferences =
            context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE)
        val sessionInProgress = sharedPreferences.getBoolean(SESSION_IN_PROGRESS, false)
        // With nothing stored, the defaults give false and -1, so the result is None.
        val farmInSession = sharedPreferences.getLong(FARM_IN_SESSION, -1)

        return if (sessionInProgress && farmInSession == farmId) {
            AccessorySessionState.InProgress
        } else if (sessionInProgress && farmInSession != farmId) {
            AccessorySessionState.WrongFarm
        } else {
            AccessorySessionState.None
        }
    }

}
