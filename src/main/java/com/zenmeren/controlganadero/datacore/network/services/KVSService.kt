/*
 * Reads and writes keyed inventory statistics for a farm through KVSApi, and each call is wrapped
 * by doRequestResult into a DataResult.
 */
package com.zenmeren.controlganadero.datacore.network.services

import com.zenmeren.controlganadero.datacore.domain.repository.InventoryStatisticsDTO
import com.zenmeren.controlganadero.datacore.domain.repository.KVSInventoryStatisticsRequest
import com.zenmeren.controlganadero.datacore.network.api.KVSApi

class KVSService(
    private val api: KVSApi
): BaseService() {
    suspend fun getInventory(farmId: Int, key: String) = doRequestResult {
        api.getInventory(farmId, key)
    }

    /**
     * post sends a request object with no separate key, while put addresses an existing key and
     * sends a plain list of DTOs.
     */
    suspend fun post(farmId: Int, content: KVSInventoryStatisticsRequest) = doRequestResult {
        api.post(farmId, content)
    }

    suspend fun put(farmId: Int, key: String, content: List<InventoryStatisticsDTO>) = doRequestResult {
        api.put(farmId, key, content)
    }
}
