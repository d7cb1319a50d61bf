/*
 * Gson body of PUT v1/lots/{id}, which sends only the name, for example {"name":"North"}.
 */
package com.zenmeren.controlganadero.datacore.network.data.request

import com.google.gson.annotations.SerializedName

data class UpdateLotRequest(
    @SerializedName("name")
    val name: String
)
