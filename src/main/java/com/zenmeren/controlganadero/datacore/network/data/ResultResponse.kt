/*
 * Gson envelope for REST replies. Because every property has a default, status stays 0 and result
 * stays null when the JSON leaves them out.
 */
package com.zenmeren.controlganadero.datacore.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Envelope of every REST reply: {"status": 200, "result": ...}.
 */
class ResultResponse<T> {
    @SerializedName("status")
    @Expose
    var status: Int = 0

    @SerializedName("result")
    @Expose
    var result: T? = null
}
