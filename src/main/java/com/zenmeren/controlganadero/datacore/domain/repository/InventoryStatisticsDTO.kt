/*
 * Gson-mapped shape of an inventory snapshot. It holds a farm, a timestamp and a farm-wide
 * AnimalInventory, plus one LotInfo per lot, each with its own AnimalInventory. Every field
 * defaults to null, so a key missing from parsed JSON stays null.
 */
package com.zenmeren.controlganadero.datacore.domain.repository

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InventoryStatisticsDTO {
    @SerializedName("date")
    @Expose
     var date: Long? = null
    @SerializedName("farmId")
    @Expose
     var farmId: Int? = null
    @SerializedName("inventory")
    @Expose
     var inventory: AnimalInventory? = null
    @SerializedName("lotsInfo")
    @Expose
     var lotsInfo: ArrayList<LotInfo>? = null

    class LotInfo {
        @SerializedName("lotName")
        @Expose
         var lotName: String? = null
        @SerializedName("inventory")
        @Expose
         var inventory: AnimalInventory? = null
    }

    /**
     * animalCount is set apart from the two lists, so it need not equal their combined size.
     */
    class AnimalInventory {
        @SerializedName("animalCount")
        @Expose
         var animalCount: Int? = null
        @SerializedName("animalsRegistered")
        @Expose
         var animalsRegistered: List<Int>? = null
        @SerializedName("animalsPending")
        @Expose
         var animalsPending: List<Int>? = null
    }
}
