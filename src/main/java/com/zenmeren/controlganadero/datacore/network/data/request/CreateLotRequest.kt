/*
 * Request body that creates a named lot in a farm.
 */
package com.zenmeren.controlganadero.datacore.network.data.request

import com.google.gson.annotations.SerializedName

data class CreateLotRequest(
    @SerializedName("farm_id")
    val farmId: Int,
    @SerializedName("name")
    val name: String
)
