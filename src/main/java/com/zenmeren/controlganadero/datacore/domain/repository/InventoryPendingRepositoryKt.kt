package com.zenmeren.controlganadero.datacore.domain.repository

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun String.toInventoryStatisticsDTO() : InventoryStatisticsDTO? {
    val token = object : TypeToken<InventoryStatisticsDTO>() {}.type
    val gson = Gson()
    // Malformed JSON makes Gson throw instead of returning null, so this null check does not cover
    // it.
    val item: InventoryStatisticsDTO? = gson.fromJson(this, token)
    if(item == null) Log.e("InventoryStatisticsDTO", "COULD NOT CONVERT STRING $this to InventoryStatisticsDTO")
    return item
}
