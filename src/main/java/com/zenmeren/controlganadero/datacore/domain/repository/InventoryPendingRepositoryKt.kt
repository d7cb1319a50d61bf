package com.zenmeren.controlganadero.datacore.domain.repository

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

fun String.toInventoryStatisticsDTO() : InventoryStatisticsDTO? {
    val token = object : TypeToken<InventoryStatisticsDTO>() {}.type
    val gson = Gson()
    // Malformed JSON makes Gson throw instead of returning null, so that exception is caught and
    // treated as null too.
    val item: InventoryStatisticsDTO? = try { gson.fromJson(this, token) } catch (e: JsonParseException) { null }
    if(item == null) Log.e("InventoryStatisticsDTO", "COULD NOT CONVERT STRING $this to InventoryStatisticsDTO")
    return item
}
