/*
 * Recomputes a female animal's reproductive state from whichever of its latest check,
 * insemination, birth or abortion record counts as newest, and stores any change. wrap gathers the
 * four latest records and asks one extension function per kind whether its record is dated
 * strictly after the others. It maps the one that wins to a state row looked up by oid, and falls
 * back to the state it was given. Males are returned unchanged. A changed state is saved on the
 * animal and then sent through AnimalServiceWrapper.
 */
package com.zenmeren.controlganadero.wrapper

import com.zenmeren.controlganadero.extensions.getLastAborto
import com.zenmeren.controlganadero.extensions.getLastParto
import com.zenmeren.controlganadero.legacy.model.AbortoAnimal
import com.zenmeren.controlganadero.legacy.model.BaseAnimal
import com.zenmeren.controlganadero.legacy.model.ChequeoAnimal
import com.zenmeren.controlganadero.legacy.model.EstadoReproductivo
import com.zenmeren.controlganadero.legacy.model.EstadoReproductivoTable
import com.zenmeren.controlganadero.legacy.model.InseminacionAnimal
import com.zenmeren.controlganadero.legacy.model.PartoAnimal

object EstadoReproductivoWrapper {

    @JvmStatic
    fun wrap(base: BaseAnimal, state: EstadoReproductivo): EstadoReproductivo {
        // Males skip every lookup and are never saved here.
        if (base.macho) return state
        // The last list entry is taken as the latest check, and an empty list gives null.
        val lastCheck = base.chequeosAnimal.lastOrNull()
        val lastInsemination = base.inseminacionesAnimal.lastOrNull()
        val lastParto = base.getLastParto()
        val lastAborto = base.getLastAborto()
        val checkIsLastActivity = lastCheck.isCheckIsLastActivity(lastInsemination, lastParto, lastAborto)
        val inseminationIsLastActivity = lastInsemination.isInseminationIsLastActivity(lastCheck, lastParto, lastAborto)
        val partoIsLastActivity = lastParto.isPartoIsLastActivity(
            lastCheck = lastCheck,
            lastInsemination = lastInsemination,
            lastAborto = lastAborto,
        )
        val abortoIsLastActivity =
            lastAborto.isAbortoIsLastActivity(lastCheck, lastInsemination, lastParto)
        // Insemination is tested first, then check, birth and abortion. If two records share a
        // date, neither is strictly after the other. With only those two on record, no branch
        // matches and the incoming state is kept.
        val newState = when {
            inseminationIsLastActivity != null -> getState(EstadoReproductivo.PARA_CHEQUEO)
            checkIsLastActivity != null -> {
                // A null cargada counts as not loaded, so it leads to VACIA_ORRA.
                if (checkIsLastActivity.cargada == true) getState(EstadoReproductivo.CARGADA) else getState(EstadoReproductivo.VACIA_ORRA)
            }

            partoIsLastActivity != null -> getState(EstadoReproductivo.VACIA_ORRA)
            abortoIsLastActivity != null -> getState(EstadoReproductivo.VACIA_ORRA)
            else -> state
        }
        // Comparing oids rather than objects means an equal state fetched again does not cause a
        // save. The local save runs before the remote update, which gets the oid as an Int.
        if (newState.oid != state.oid) {
            base.estadoReproductivo = newState
            base.save()
            AnimalServiceWrapper.updateAnimalReproductionStateId(base.oid, newState.oid.toInt())
        }
        return newState
    }

    /**
     * Fetches the state row whose oid equals one of the EstadoReproductivo constants.
     */
    private fun getState(stateId: Long): EstadoReproductivo =
        EstadoReproductivoTable.getCurrent().findOneByOid(stateId)

    private fun ChequeoAnimal?.isCheckIsLastActivity(
        lastInsemination: InseminacionAnimal?,
        lastParto: PartoAnimal?,
        lastAborto: AbortoAnimal?,
    ): ChequeoAnimal? {
        // after is strict, and a null check date makes each flag false.
        val checkAfterInsemination = lastInsemination != null && this?.fecha?.after(lastInsemination.fecha) == true
        val checkAfterParto = lastParto != null && this?.fecha?.after(lastParto.fecha) == true
        val checkAfterAborto = lastAborto != null && this?.fecha?.after(lastAborto.fecha) == true
        return when {
            checkAfterInsemination && checkAfterParto && checkAfterAborto -> this
            checkAfterInsemination && checkAfterParto && lastAborto == null -> this
            checkAfterInsemination && checkAfterAborto && lastParto == null -> this
            checkAfterInsemination && lastParto == null && lastAborto == null -> this
            this != null && lastInsemination == null && lastParto == null && lastAborto == null -> this
            else -> null
        }
    }

    /**
     * Returns the insemination only if it is after an existing check and after any birth or
     * abortion. When no check exists, it counts only if there is no birth or abortion either.
     */
    private fun InseminacionAnimal?.isInseminationIsLastActivity(
        lastCheck: ChequeoAnimal?,
        lastParto: PartoAnimal?,
        lastAborto: AbortoAnimal?,
    ): InseminacionAnimal? {
        val insemAfterCheck = lastCheck != null && this?.fecha?.after(lastCheck.fecha) == true
        val insemAfterParto = lastParto != null && this?.fecha?.after(lastParto.fecha) == true
        val insemAfterAborto = lastAborto != null && this?.fecha?.after(lastAborto.fecha) == true
        return when {
            insemAfterCheck && insemAfterParto && insemAfterAborto -> this
            insemAfterCheck && insemAfterParto && lastAborto == null -> this
            insemAfterCheck && insemAfterAborto && lastParto == null -> this
            insemAfterCheck && lastParto == null && lastAborto == null -> this
            this != null && lastCheck == null && lastParto == null && lastAborto == null -> this
            else -> null
        }
    }

    /**
     * Returns the birth only if it is after an existing check and after any insemination. It also
     * counts when no other record exists. A birth after a check and an abortion with no
     * insemination gives null.
     */
    private fun PartoAnimal?.isPartoIsLastActivity(
        lastCheck: ChequeoAnimal?,
        lastInsemination: InseminacionAnimal?,
        lastAborto: AbortoAnimal?,
    ): PartoAnimal? {
        val partoAfterCheck = lastCheck != null && this?.fecha?.after(lastCheck.fecha) == true
        val partoAfterInsem = lastInsemination != null && this?.fecha?.after(lastInsemination.fecha) == true
        val partoAfterAborto = lastAborto != null && this?.fecha?.after(lastAborto.fecha) == true
        return when {
            partoAfterCheck && partoAfterInsem && partoAfterAborto -> this
            partoAfterCheck && partoAfterInsem && lastAborto == null -> this
            partoAfterCheck && lastInsemination == null && lastAborto == null -> this
            this != null && lastCheck == null && lastInsemination == null && lastAborto == null -> this
            else -> null
        }
    }

    /**
     * Returns the abortion only if it is after an existing check and after any birth. It also
     * counts when no other record exists. A missing insemination is accepted only if there is no
     * birth either.
     */
    private fun AbortoAnimal?.isAbortoIsLastActivity(
        lastCheck: ChequeoAnimal?,
        lastInsemination: InseminacionAnimal?,
        lastParto: PartoAnimal?,
    ): AbortoAnimal? {
        val abortoAfterCheck = lastCheck != null && this?.fecha?.after(lastCheck.fecha) == true
        val abortoAfterInsem = lastInsemination != null && this?.fecha?.after(lastInsemination.fecha) == true
        val abortoAfterParto = lastParto != null && this?.fecha?.after(lastParto.fecha) == true
        return when {
            abortoAfterCheck && abortoAfterInsem && abortoAfterParto -> this
            abortoAfterCheck && abortoAfterInsem && lastParto == null -> this
            abortoAfterCheck && lastInsemination == null && lastParto == null -> this
            this != null && lastCheck == null && lastInsemination == null && lastParto == null -> this
            else -> null
        }
    }
}
