/*
 * Keeps a list of animal ids, each stored once, as a JSON array in private SharedPreferences.
 * register reads the stored list, adds the id if it is absent, and writes the whole list back.
 * cleanUp overwrites the list with an empty one. getInventoryRegistry is the only read path, and
 * it returns an empty list when nothing is stored.
 */
package com.zenmeren.controlganadero.legacy.reports.inventory.register

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal object TempInventoryRegistry {
    private const val TEMP_SHARED_PREFERENCES = "TEMP_SHARED_PREFERENCES"
    private const val REGISTRY = "inventoryRegistry"
    
    @JvmStatic
    private fun saveInventoryRegistry(context: Context, inventoryRegistry: ArrayList<Int>) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(TEMP_SHARED_PREFERENCES,
            Context.MODE_PRIVATE)

        val editor = sharedPreferences.edit()
        val inventoryRegistryJson = Gson().toJson(inventoryRegistry)
        editor.putString(REGISTRY, inventoryRegistryJson)
        // apply writes to disk in the background, but the in-memory preferences update at once, so
        // a following getInventoryRegistry already sees the new list.
        editor.apply()
    }

    @JvmStatic
    fun getInventoryRegistry(context: Context): ArrayList<Int> {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(TEMP_SHARED_PREFERENCES,
            Context.MODE_PRIVATE)
        val json = sharedPreferences.getString(REGISTRY, "")
        val type = object : TypeToken<ArrayList<Int>>() {}.type
        // When nothing is stored, Gson returns null for the empty default, and a new empty list is
        // returned instead.
        return Gson().fromJson(json, type) ?: ArrayList()
    }

    @JvmStatic
    fun register(context: Context, animalId : Int) {
        val inventoryRegistry = getInventoryRegistry(context)

        // The contains check keeps ids unique, so registering 7 twice leaves [7].
        if (!inventoryRegistry.contains(animalId))
            inventoryRegistry.add(animalId)

        saveInventoryRegistry(context, inventoryRegistry)
    }

    @JvmStatic
    fun cleanUp(context: Context) {
        saveInventoryRegistry(context, ArrayList())
    }
}
