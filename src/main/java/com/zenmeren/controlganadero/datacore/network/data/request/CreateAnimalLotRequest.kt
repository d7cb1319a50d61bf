/*
 * Request body that adds one animal to a lot by its id.
 */
package com.zenmeren.controlganadero.datacore.network.data.request

import com.google.gson.annotations.SerializedName

data class CreateAnimalLotRequest(
    @SerializedName("animal_id")
    val animalId: Int
)
