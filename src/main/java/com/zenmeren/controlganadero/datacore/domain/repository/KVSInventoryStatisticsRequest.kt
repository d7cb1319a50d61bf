/*
 * Request body that pairs the history key with the statistics list, serialized as "key" and
 * "value".
 */
package com.zenmeren.controlganadero.datacore.domain.repository

import com.google.gson.annotations.SerializedName

data class KVSInventoryStatisticsRequest(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: List<InventoryStatisticsDTO>
)
