/*
 * Gson model of a lot from the API. The JSON key count_animals maps to countAnimals, and missing
 * fields keep 0 or an empty name.
 */
package com.zenmeren.controlganadero.datacore.network.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LotDTO {
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("name")
    @Expose
    var name: String = ""

    @SerializedName("count_animals")
    @Expose
    var countAnimals: Int = 0
}
