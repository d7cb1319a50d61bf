/*
 * Builds and caches the UI layer's repositories and network services, each on first access, from
 * DAOs that callers assign beforehand. Any lazy block that force-unwraps a DAO throws
 * NullPointerException if that DAO is still null. A built value is kept for good, so reassigning a
 * DAO later never reaches a repository already built. The connectivity check passed to
 * setValidationConnection feeds the NetworkAvailability object given to lotRepository and
 * animalLotRepository.
 */
package com.zenmeren.controlganadero.uicore.config

import com.zenmeren.controlganadero.datacore.commons.NetworkAvailability
import com.zenmeren.controlganadero.datacore.domain.repository.AnimalLotPendingRepository
import com.zenmeren.controlganadero.datacore.domain.repository.AnimalLotRepository
import com.zenmeren.controlganadero.datacore.domain.repository.InventoryPendingRepository
import com.zenmeren.controlganadero.datacore.domain.repository.InventoryRegistryRepository
import com.zenmeren.controlganadero.datacore.domain.repository.InventoryStatisticsRepository
import com.zenmeren.controlganadero.datacore.domain.repository.LotRepository
import com.zenmeren.controlganadero.datacore.network.ApiServiceBuilder
import com.zenmeren.controlganadero.datacore.network.api.AnimalLotApi
import com.zenmeren.controlganadero.datacore.network.api.KVSApi
import com.zenmeren.controlganadero.datacore.network.api.LotApi
import com.zenmeren.controlganadero.datacore.network.services.AnimalLotService
import com.zenmeren.controlganadero.datacore.network.services.KVSService
import com.zenmeren.controlganadero.datacore.network.services.LotService
import com.zenmeren.controlganadero.datacore.persistence.dao.AnimalLotDAO
import com.zenmeren.controlganadero.datacore.persistence.dao.AnimalLotPendingDAO
import com.zenmeren.controlganadero.datacore.persistence.dao.InventoryPendingDAO
import com.zenmeren.controlganadero.datacore.persistence.dao.LotDAO
import com.zenmeren.controlganadero.legacy.settings.AppSettings

object UICoreContainer {

    /**
     * The getter reads AppSettings on each access, but that only happens when a service below is
     * first built.
     */
    private val BASE_URL get() = AppSettings.getInstance().getCOControlGanaderoLotsApiBaseURL()

    internal val networkAvailability: NetworkAvailability = NetworkAvailability

    var lotDAO: LotDAO? = null
    var animalLotDAO: AnimalLotDAO? = null
    var animalLotPendingDAO: AnimalLotPendingDAO? = null
    var inventoryPendingDAO: InventoryPendingDAO? = null

    /**
     * Each service keeps the URL read at its first access, so a later settings change does not
     * rebuild it.
     */
    private val lotService: LotService by lazy {
        LotService(api = ApiServiceBuilder(LotApi::class.java).build(BASE_URL))
    }

    private val animalLotService: AnimalLotService by lazy {
        AnimalLotService(api = ApiServiceBuilder(AnimalLotApi::class.java).build(BASE_URL))
    }

    private val kvsService: KVSService by lazy {
        KVSService(ApiServiceBuilder(KVSApi::class.java).build(BASE_URL))
    }

    val animalLotPendingRepository: AnimalLotPendingRepository by lazy {
        AnimalLotPendingRepository(dao = animalLotPendingDAO!!)
    }

    /**
     * Reading this first builds animalLotRepository and animalLotPendingRepository if needed, so
     * lotDAO, animalLotDAO and animalLotPendingDAO must all be set.
     */
    val lotRepository: LotRepository by lazy {
        LotRepository(lotService = lotService, lotDAO = lotDAO!!, animalLotRepository = animalLotRepository, animalLotPendingRepository = animalLotPendingRepository, networkAvailability = networkAvailability)
    }

    val animalLotRepository: AnimalLotRepository by lazy {
        return@lazy AnimalLotRepository(animalLotService, animalLotDAO!!, networkAvailability)
    }

    val inventoryStatisticsRepository: InventoryStatisticsRepository by lazy {
        InventoryStatisticsRepository(kvsService = kvsService)
    }

    val inventoryRegistryRepository: InventoryRegistryRepository by lazy {
        InventoryRegistryRepository(lotDAO = lotDAO!!, animalLotDAO = animalLotDAO!!)
    }

    /**
     * Also builds inventoryStatisticsRepository, and with it the KVS service, as the remote
     * source.
     */
    val inventoryPendingRepository: InventoryPendingRepository by lazy {
        InventoryPendingRepository(dao = inventoryPendingDAO!!, remote = inventoryStatisticsRepository)
    }

    /**
     * NetworkAvailability is a single object, so the callback reaches repositories already built
     * as well.
     */
    fun setValidationConnection(callback: () -> Boolean) {
        networkAvailability.init(callback)
    }
}
