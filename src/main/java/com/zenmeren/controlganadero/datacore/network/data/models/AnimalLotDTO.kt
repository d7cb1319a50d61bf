/*
 * Gson model of an animal-to-lot link. Any field missing from the JSON stays at its default of 0.
 */
package com.zenmeren.controlganadero.datacore.network.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AnimalLotDTO {
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("lot_id")
    @Expose
    var lotId: Int = 0

    @SerializedName("animal_id")
    @Expose
    var animalId: Int = 0
}
