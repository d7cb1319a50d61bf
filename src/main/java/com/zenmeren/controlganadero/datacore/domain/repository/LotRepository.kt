/*
 * Serves a farm's lots by combining a remote service with a local DAO cache. Reads use the stored
 * rows first. They fall back to the service when the cache is empty or older than TTL_CACHE
 * seconds and the network is available, and a successful remote read rewrites the table. Create,
 * update and delete call the service first and change the local table only on success, so a
 * failure leaves the cache as it was. Animal lookups check pending and confirmed animal-lot links
 * before asking the service, and counts come from AnimalLotRepository.
 */
package com.zenmeren.controlganadero.datacore.domain.repository

import com.zenmeren.controlganadero.datacore.commons.DataResult
import com.zenmeren.controlganadero.datacore.commons.NetworkAvailability
import com.zenmeren.controlganadero.datacore.domain.models.Lot
import com.zenmeren.controlganadero.datacore.network.data.models.toDomain
import com.zenmeren.controlganadero.datacore.network.data.request.CreateLotRequest
import com.zenmeren.controlganadero.datacore.network.data.request.UpdateLotRequest
import com.zenmeren.controlganadero.datacore.network.services.LotService
import com.zenmeren.controlganadero.datacore.persistence.dao.LotDAO
import com.zenmeren.controlganadero.datacore.persistence.entity.toDomain
import com.zenmeren.controlganadero.datacore.persistence.entity.toEntity
import java.util.Date

class LotRepository(
    private val lotService: LotService,
    private val lotDAO: LotDAO,
    private val animalLotRepository: AnimalLotRepository,
    private val animalLotPendingRepository: AnimalLotPendingRepository,
    private val networkAvailability: NetworkAvailability,
) {

    suspend fun getLots(farmId: Int): DataResult<List<Lot>> {
        val storedLotEntities = lotDAO.getLotsByFarmId(farmId)
        // Cache age in seconds is taken from the first stored row's createdAt. With no rows it
        // falls back to now, giving zero. Example: a row created 90 minutes ago gives 5400, which
        // is not below 3600, so a refresh is tried when connected.
        val ttl = (Date().time - (storedLotEntities.firstOrNull()?.createdAt ?: Date().time)) / 1000
        // When offline, the stored rows are returned even if they are stale or empty, so an empty
        // list can still come back as Success.
        if ((ttl < TTL_CACHE && storedLotEntities.isNotEmpty()) || networkAvailability.isNotConnected) {
            return DataResult.Success(storedLotEntities.map { it.toDomain() })
        }
        return when (val lots = lotService.getLots(farmId = farmId)) {
            is DataResult.Success -> {
                // Clearing before saving means lots no longer returned by the service do not stay
                // in the cache.
                lotDAO.clear()
                lotDAO.save(*lots.data.map { it.toDomain().toEntity(farmId = farmId) }.toTypedArray())
                DataResult.Success(lots.data.map { it.toDomain() })
            }
            is DataResult.Failure -> {
                lots
            }
        }
    }

    suspend fun createLot(farmId: Int, name: String): DataResult<Unit> =
        when (val result = lotService.createLot(request = CreateLotRequest(
            farmId = farmId,
            name = name,
        ))) {
            is DataResult.Success -> {
                // The entity saved is built from the service response, not from the request, so it
                // carries the id the service assigned.
                lotDAO.save(result.data.toDomain().toEntity(farmId = farmId))
                DataResult.Success(Unit)
            }
            is DataResult.Failure -> {
                result
            }
        }

    suspend fun updateLot(farmId: Int, id: Int, name: String): DataResult<Unit> =
        when (val result = lotService.updateLot(id = id, request = UpdateLotRequest(
            name = name,
        ))) {
            is DataResult.Success -> {
                lotDAO.save(result.data.toDomain().toEntity(farmId = farmId))
                // The count is recomputed from animal-lot links after saving. Its result is
                // ignored, so a count failure still reports Success.
                updateAnimalsCountByLotId(farmId, id)
                DataResult.Success(Unit)
            }
            is DataResult.Failure -> {
                result
            }
        }

    suspend fun deleteLot(id: Int): DataResult<Unit> =
        when (val result = lotService.deleteLot(id = id)) {
            is DataResult.Success -> {
                // The local row is removed only after the service confirms the delete.
                lotDAO.deleteLot(id)
                DataResult.Success(Unit)
            }
            is DataResult.Failure -> {
                result
            }
        }

    /**
     * Checks the local table by id first. On a miss it goes through getLots, which may serve
     * cached rows or fetch remotely, then fails with a not-found exception if the id is absent.
     */
    suspend fun getLotById(farmId: Int, lotId: Int): DataResult<Lot> {
        val lot = lotDAO.getLotById(lotId)
        return if (lot != null) {
            DataResult.Success(data = lot.toDomain())
        } else {
            when (val lots = getLots(farmId = farmId)) {
                is DataResult.Success -> {
                    val filteredLot = lots.data.firstOrNull { it.id == lotId }
                    if (filteredLot != null) {
                        DataResult.Success(data = filteredLot)
                    } else {
                        DataResult.Failure(Exception("Not found lot $lotId"))
                    }
                }
                is DataResult.Failure -> {
                    lots
                }
            }
        }
    }

    suspend fun getLotByAnimalId(farmId: Int, animalId: Int): DataResult<Lot> {
        // Negative ids are looked up as temporary ids among pending links. With no pending link,
        // the lookup continues with confirmed links.
        if (animalId < 0) {
            val animalLotPending = animalLotPendingRepository.searchByTemporalId(animalId)
            if (animalLotPending != null) {
                return when (val lot = getLotById(farmId = farmId, lotId = animalLotPending.lotId)) {
                    is DataResult.Success -> {
                        DataResult.Success(data = lot.data)
                    }
                    is DataResult.Failure -> {
                        DataResult.Failure(lot.exception)
                    }
                }
            }
        }
        val animalLot = animalLotRepository.getIdByAnimalId(animalId = animalId)
        if (animalLot != null) {
            return when (val lot = getLotById(farmId = farmId, lotId = animalLot.lotId)) {
                is DataResult.Success -> {
                    DataResult.Success(data = lot.data)
                }
                is DataResult.Failure -> {
                    DataResult.Failure(lot.exception)
                }
            }
        }
        // Lots are loaded here only so that a failure is returned early; the list itself is not
        // used afterwards.
        val lots = getLots(farmId = farmId)
        if (lots is DataResult.Failure) {
            return DataResult.Failure(lots.exception)
        }

        return when (val result = lotService.getLotByAnimalId(animalId = animalId)) {
            is DataResult.Success -> {
                // The returned lot is cached and its animal links are loaded through
                // getAnimalsByLot, whose result is discarded.
                lotDAO.save(result.data.toDomain().toEntity(farmId = farmId))
                animalLotRepository.getAnimalsByLot(farmId = farmId, lotId = result.data.toDomain().id)
                DataResult.Success(result.data.toDomain())
            }
            is DataResult.Failure -> {
                DataResult.Failure(result.exception)
            }
        }
    }

    suspend fun updateAnimalsCountByLotId(farmId: Int, lotId: Int): DataResult<Unit> =
        when (val result = animalLotRepository.getAnimalsByLot(farmId = farmId, lotId = lotId)) {
            is DataResult.Success -> {
                // The lot's stored count is set to the number of animals returned for it.
                lotDAO.updateAnimalsCountByLotId(lotId = lotId, animalsCount = result.data.size)
                DataResult.Success(Unit)
            }
            is DataResult.Failure -> {
                DataResult.Failure(result.exception)
            }
        }

    companion object {
        /**
         * Cache lifetime in seconds, compared against the age computed in getLots.
         */
        const val TTL_CACHE = 1 * 60 * 60 // One hour
    }


}
