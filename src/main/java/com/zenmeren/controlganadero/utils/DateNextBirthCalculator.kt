package com.zenmeren.controlganadero.utils

import com.zenmeren.controlganadero.legacy.model.Raza
import com.zenmeren.controlganadero.legacy.model.RazaTable
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Expected calving date: the date of the service (insemination or mating) plus the gestation of
 * the animal's breed. Zebu (Bos indicus) breeds carry longer than taurine ones; a breed that is
 * unknown or missing (id 0) takes the taurine gestation.
 */
object DateNextBirthCalculator {

    private const val GESTATION_DAYS = 283

    private const val GESTATION_DAYS_ZEBU = 292

    private val ZEBU_BREEDS = setOf(
        "brahman", "nelore", "nellore", "gyr", "gir", "guzerat", "guzera", "sindi", "indubrasil",
        "cebu", "cebú", "zebu", "zebú", "tabapua", "tabapuã", "kankrej", "sahiwal"
    )

    @JvmStatic
    fun calculate(serviceDate: Date, razaId: Int): Date? {
        val calendar = Calendar.getInstance()
        calendar.time = serviceDate
        calendar.add(Calendar.DAY_OF_YEAR, gestationDays(razaId))
        return calendar.time
    }

    private fun gestationDays(razaId: Int): Int {
        if (razaId <= 0) return GESTATION_DAYS
        val raza = RazaTable.getCurrent()?.findOneByPk(razaId.toLong()) as? Raza
        val words = raza?.nombre?.lowercase(Locale.ROOT)?.split(Regex("[^\\p{L}]+")) ?: emptyList()
        return if (words.any { it in ZEBU_BREEDS }) GESTATION_DAYS_ZEBU else GESTATION_DAYS
    }
}
