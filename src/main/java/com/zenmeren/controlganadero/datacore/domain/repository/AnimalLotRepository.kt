/*
 * Keeps animal-to-lot relations in step between a remote service and a local DAO cache, choosing
 * the source by network state. Reads serve local rows while they are under an hour old and not
 * empty, or whenever offline; otherwise they fetch from the service and replace the lot's cached
 * rows. Online creates and deletes go to the service first and then mirror the result locally,
 * while offline ones are written only through the DAO's temporal-id and soft-delete helpers.
 * synchronize later replays those pending local rows through the same create and delete methods.
 */
package com.zenmeren.controlganadero.datacore.domain.repository

import com.zenmeren.controlganadero.datacore.commons.DataResult
import com.zenmeren.controlganadero.datacore.commons.NetworkAvailability
import com.zenmeren.controlganadero.datacore.commons.fold
import com.zenmeren.controlganadero.datacore.domain.models.AnimalLot
import com.zenmeren.controlganadero.datacore.network.data.models.toDomain
import com.zenmeren.controlganadero.datacore.network.services.AnimalLotService
import com.zenmeren.controlganadero.datacore.persistence.dao.AnimalLotDAO
import com.zenmeren.controlganadero.datacore.persistence.dao.saveWithTemporalId
import com.zenmeren.controlganadero.datacore.persistence.dao.syncAndDeleteSoft
import com.zenmeren.controlganadero.datacore.persistence.entity.toDomain
import com.zenmeren.controlganadero.datacore.persistence.entity.toEntity
import com.zenmeren.controlganadero.datacore.persistence.type.SyncType
import java.util.Date

class AnimalLotRepository(
    private val animalLotService: AnimalLotService,
    private val animalLotDAO: AnimalLotDAO,
    private val networkAvailability: NetworkAvailability
) {


    companion object {
        /**
         * Cache age limit in seconds, compared against millisecond timestamps divided by 1000.
         */
        const val TTL_CACHE = 3600
    }

    suspend fun getAnimalsByLot(farmId: Int, lotId: Int): DataResult<List<AnimalLot>> {
        val localGroup = animalLotDAO.getAnimalsByLot(lotId)
        // Only the first row's timestamp dates the whole group; with no rows it falls back to now,
        // so the age is 0 but the emptiness check still sends an online read to the service.
        val createdAt = localGroup.firstOrNull()?.createdAt ?: Date().time

        // Local rows are used while the cache is fresh and not empty, or when offline
        return if ((((Date().time - createdAt) / 1000) < TTL_CACHE && localGroup.isNotEmpty()) || networkAvailability.isNotConnected) {
            return DataResult.Success(localGroup.map { it.toDomain() })
        } else {
            // Reached online with a stale or empty cache, for example a first row created 4000
            // seconds ago, since 4000 is not below 3600.
            return when (val result = animalLotService.getAnimalsByLot(lotId)) {
                is DataResult.Success -> {
                    // The lot's old rows are cleared before saving so relations removed on the
                    // server do not linger; on failure the cache is left untouched.
                    animalLotDAO.clearAnimalsByLot(lotId)
                    val listAnimals = result.data.map { it.toDomain() }
                    val listEntity = listAnimals.map { it.toEntity(farmId) }
                    animalLotDAO.save(*listEntity.toTypedArray())
                    DataResult.Success(data = listAnimals)
                }

                is DataResult.Failure -> result
            }
        }
    }

    suspend fun createAnimalInLot(farmId: Int, lotId: Int, animalId: Int): DataResult<AnimalLot> =
        if (networkAvailability.isNotConnected) {
            // Offline, the relation exists only locally until synchronize sends it to the service.
            DataResult.Success(
                data = animalLotDAO.saveWithTemporalId(
                    farmId = farmId,
                    lotId = lotId,
                    animalId = animalId
                )
            )
        } else {
            when (val result = this.animalLotService.createAnimalInLot(lotId, animalId)) {
                is DataResult.Success -> {
                    val entity = result.data.toDomain().toEntity(farmId)
                    this.animalLotDAO.save(entity)
                    DataResult.Success(data = result.data.toDomain())
                }

                is DataResult.Failure -> result
            }
        }

    suspend fun deleteAnimalInLot(lotId: Int, relationId: Int): DataResult<Unit> =
        if (networkAvailability.isNotConnected) {
            this.animalLotDAO.syncAndDeleteSoft(relationId)
            DataResult.Success(data = Unit)
        } else {
            when (val result = this.animalLotService.deleteAnimalInLot(lotId, relationId)) {
                is DataResult.Success -> {
                    // The local row is removed only after the server confirms the delete.
                    this.animalLotDAO.deleteAnimalLot(relationId)
                    DataResult.Success(data = Unit)
                }

                is DataResult.Failure -> result
            }
        }

    suspend fun getIdByAnimalId(animalId: Int): AnimalLot? {
        // Local lookup only; null when no row matches the animal.
        return this.animalLotDAO.getAnimalLotByAnimalId(animalId)?.toDomain()
    }

    suspend fun synchronize(farmId: Int) {
        if (this.networkAvailability.isNotConnected) return
        val rowsSyncPending = this.animalLotDAO.getRowsSyncPending(farmId)
        rowsSyncPending.forEach { entity ->
            when (entity.sync) {
                SyncType.REQUIRED -> {
                    // The network check above means this normally takes the online path, which
                    // saves the server's row, so the local pending row is deleted by its own id;
                    // on failure it is kept.
                    val result = createAnimalInLot(farmId, entity.lotId, entity.animalId)
                    result.fold(
                        onSuccess = {
                            this.animalLotDAO.deleteAnimalLot(entity.id)
                        },
                        onFailure = {
                            it.printStackTrace()
                        }
                    )
                }

                // The result is not checked here; on success the online path removes the local
                // row.
                SyncType.DELETE -> deleteAnimalInLot(entity.lotId, entity.id)
                else -> {}
            }
        }
    }
}
