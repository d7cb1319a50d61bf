/*
 * Weight units, each pairing a stored id and display symbol with a translated pattern; format
 * fills that pattern using the default locale, and getById maps stored ids back to a unit.
 */
package com.zenmeren.controlganadero.measures

import com.zenmeren.controlganadero.R
import com.zenmeren.controlganadero.wrapper.Translation
import java.util.Locale

enum class WeightMeasure(val id: Int, private val string: Int, val symbol: String) {
    Pounds(1, R.string.TR_LIBRAS_3_DECIMALS_PLACEHOLDER, "lb"),
    Kilos(2, R.string.TR_KILOS_3_DECIMALS_PLACEHOLDER, "kg"),
    Ats(3, R.string.TR_ARROBAS_3_DECIMALS_PLACEHOLDER, "at");

    fun format(value: Number): String {
        return if (value is Int) {
            // An Int is passed as a Double, e.g. 5 becomes 5.0, so the pattern always receives a
            // floating value.
            String.format(Locale.getDefault(), Translation[string], value.toDouble())
        } else {
            String.format(Locale.getDefault(), Translation[string], value)
        }
    }

    companion object {
        fun getById(id: Int): WeightMeasure {
            // Unknown ids fall back to Kilos.
            return values().firstOrNull { it.id == id } ?: Kilos
        }
    }
}
