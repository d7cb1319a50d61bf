/*
 * Extension functions on BaseAnimal that derive reproductive figures: latest birth or abortion,
 * mean calving interval, embryo-transfer details and expected next birth date. The birth and
 * abortion helpers read partosAbortosOrderedByDate, treat its first element as the latest event,
 * and return null unless the receiver is an Animal. getDateNextBirth queries the tables instead.
 */
package com.zenmeren.controlganadero.extensions

import com.zenmeren.controlganadero.legacy.model.AbortoAnimal
import com.zenmeren.controlganadero.legacy.model.Animal
import com.zenmeren.controlganadero.legacy.model.BaseAnimal
import com.zenmeren.controlganadero.legacy.model.InseminacionAnimal
import com.zenmeren.controlganadero.legacy.model.InseminacionAnimalTable
import com.zenmeren.controlganadero.legacy.model.PartoAnimal
import com.zenmeren.controlganadero.legacy.model.PartoAnimalTable
import com.zenmeren.controlganadero.legacy.model.TipoFecundacion
import com.zenmeren.controlganadero.utils.DateNextBirthCalculator
import com.zenmeren.mdf.criteria.Criteria

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

// An Animal entry in the births list stands for a birth dated at its own date of birth
private fun mapToPartoAnimal(item: Any?): PartoAnimal? = when (item) {
    is PartoAnimal -> item
    is Animal -> PartoAnimal().apply { fecha = item.fechaNacimiento }
    else -> null
}

/**
 * Returns null when the latest entry is an abortion, because mapToPartoAnimal maps only births and
 * Animal entries.
 */
fun BaseAnimal.getLastParto(): PartoAnimal? = (this as? Animal)?.partosAbortosOrderedByDate.let { mapToPartoAnimal(it?.firstOrNull()) }

fun BaseAnimal.calculateIntervalCalving(): Int? {
    // Abortions are dropped before counting, so at least two births or Animal entries are needed
    // for an interval.
    val partosOrdered = (this as? Animal)?.partosAbortosOrderedByDate?.let { it.filter { el -> el !is AbortoAnimal } }
    if ((partosOrdered?.size ?: 0) < 2) return null
    // An entry without a date counts as epoch 0. Reversing the list makes each difference run from
    // an earlier entry to a later one.
    val partos = (partosOrdered?.map { mapToPartoAnimal(it)?.fecha?.time ?: 0L } ?: listOf()).reversed()
    val intervalosEntrePartos = mutableListOf<Int>()
    for (i in 1 until partos.size) {
        // toDays truncates, so each interval is whole days; gaps of 365 and 366 days average
        // 365.5, which ceil turns into 366.
        intervalosEntrePartos.add((TimeUnit.MILLISECONDS.toDays(partos[i] - partos[i - 1])).toInt())
    }
    val interval = intervalosEntrePartos.sum() / intervalosEntrePartos.size.toDouble()
    return ceil(interval).toInt()
}

fun BaseAnimal.getLastAborto(): AbortoAnimal? = (this as? Animal)?.partosAbortosOrderedByDate.let { it?.firstOrNull() as? AbortoAnimal }

/**
 * A missing insemination or fecundation type becomes 0, which is compared like any other id.
 */
fun BaseAnimal.isLastInseminationIsByEmbryoTransfer(): Boolean = (inseminacionesAnimal.firstOrNull()?.tipoFecundacion?.oid
                ?: 0L).toInt() == TipoFecundacion.TRANSFERENCIA

fun BaseAnimal.getMotherInseminationByEmbryoTransfer(): Animal? = inseminacionesAnimal.firstOrNull()?.madre

fun BaseAnimal.getDateNextBirth(): Date? {
    val c = Criteria(PartoAnimalTable.getCurrent())
    c.addWhereEquals(PartoAnimalTable.getCurrent().columnAnimalId, this.oid)
    c.setOrderBy(PartoAnimalTable.getCurrent().columnFecha, false)
    val lastParto = PartoAnimalTable.getCurrent().findOneWithCriteria(c)
    val criteria = Criteria(InseminacionAnimalTable.getCurrent())
    criteria.addWhereEquals(InseminacionAnimalTable.getCurrent().columnAnimalId, this.oid)
    // With no recorded birth the date filter is skipped, so the latest insemination of any date is
    // used.
    lastParto?.let { parto ->
        criteria.addWhereGreatThan(InseminacionAnimalTable.getCurrent().columnFecha, parto.fecha)
    }
    criteria.setOrderBy(InseminacionAnimalTable.getCurrent().columnFecha, false)
    val lastInseminacionAfterBirth: InseminacionAnimal? = InseminacionAnimalTable.getCurrent().findOneWithCriteria(criteria)
    lastInseminacionAfterBirth ?: return null
    // A missing breed id is passed to the calculator as 0.
    return DateNextBirthCalculator.calculate(lastInseminacionAfterBirth.fecha!!, razaId?.toInt() ?: 0)
}
