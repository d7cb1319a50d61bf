/*
 * Reformats numeric cell labels according to their column's header. The header text is lowercased
 * and normalized to a key that selects how many decimals to show, and columns whose key does not
 * match pass through unchanged.
 */
package com.zenmeren.controlganadero.wrapper

import com.zenmeren.controlganadero.legacy.model.table.TableCell
import com.zenmeren.controlganadero.legacy.model.table.TableHeader
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Normalizer
import java.util.Locale

class TableValueWrapper(private val headers: List<TableHeader>) {

    fun wrapTableCell(tableCell: TableCell, columnIndex: Int): TableCell {
        var wrapperTableCell = tableCell
        val labelValue = tableCell.label

        // Column 0 is never reformatted. Commas become dots first, so "12,5" parses as 12.5. The
        // label is written back onto the given cell itself.
        if (columnIndex != 0 && labelValue != null) {
            val currentHeader = getHeader(columnIndex)
            wrapperTableCell.label = processValue(labelValue.replace(",", "."), currentHeader)
        }
        return wrapperTableCell
    }

    private fun getHeader(columnIndex: Int): String? {
        return headers.getOrNull(columnIndex)?.label
    }

    private fun processValue(value: String?, header: String?): String? {
        if (value == null) return value
        val postfix = header?.lowercase() ?: ""

        return when (normalizeValue(postfix)) {
            "ganancia" -> formatDecimals(value, 2)
            "promedio_produccion", "ganancia_diaria", "promedio_dia", "ultimo_peso" -> formatDecimals(
                value,
                3
            )

            else -> value
        }
    }

    /**
     * Strips accents and replaces spaces, e.g. "promedio día" becomes "promedio_dia".
     */
    private fun normalizeValue(value: String): String {
        return Normalizer.normalize(value, Normalizer.Form.NFD)
            .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
            .replace(" ", "_")
    }

    /**
     * Parses as Float and prints the fixed number of decimals with a '.' point, e.g. "12.5" with 2
     * gives "12.50"; text that cannot be parsed is returned as given.
     */
    private fun formatDecimals(value: String, decimals: Int = 3): String {
        return try {
            DecimalFormat()
                .apply {
                    decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
                    maximumFractionDigits = decimals
                    minimumFractionDigits = decimals
                }
                .format(value.toFloat())
        } catch (e: NumberFormatException) {
            value
        }
    }
}
