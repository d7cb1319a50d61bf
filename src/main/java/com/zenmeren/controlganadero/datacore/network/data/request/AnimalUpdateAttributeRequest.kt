package com.zenmeren.controlganadero.datacore.network.data.request

import com.google.gson.annotations.SerializedName

/**
 * Body of PATCH v1/animal/{id}/{attr}: the new value of the attribute.
 */
data class AnimalUpdateAttributeRequest(
    @SerializedName("value")
    val value: Any?
)
