/*
 * Milk units, each pairing a stored id with a translated pattern that is filled using the default
 * locale; getById maps stored ids back to a unit.
 */
package com.zenmeren.controlganadero.measures

import com.zenmeren.controlganadero.R
import com.zenmeren.controlganadero.wrapper.Translation
import java.util.Locale

enum class MilkMeasure(val id: Int, private val string: Int) {
    Bottles(1, R.string.TR_BOTELLAS_PLACEHOLDER),
    Liters(2, R.string.TR_LITROS_PLACEHOLDER),
    Gallons(3, R.string.TR_GALONES_PLACEHOLDER);

    fun format(value: Int): String {
        return String.format(Locale.getDefault(), Translation[string], value)
    }

    fun format(value: Float): String {
        // Whole floats take the integer path, e.g. 3.0 is passed as 3 so the pattern's %d accepts
        // it.
        if (value % 1 == 0f) {
            return String.format(Locale.getDefault(), Translation[string], value.toInt())
        }

        // Otherwise %d becomes %.2f and every comma becomes a dot, e.g. 2.5 gives "2.50" in any
        // locale.
        val text = String.format(Locale.getDefault(),
                Translation[string].replace("%d", "%.2f"),
                value)
        return text.replace(",", ".")
    }

    companion object {
        fun getById(id: Int): MilkMeasure {
            // Unknown ids, such as 0, fall back to Liters.
            return values().firstOrNull { it.id == id } ?: Liters
        }
    }
}
