/*
 * Cuts text to maxLengthWords space-separated words, e.g. "a b c d" with 2 gives "a b ...".
 */
package com.zenmeren.controlganadero.uicore.utils

fun String.limitToWords(
    maxLengthWords: Int,
    truncated: String = "..."
) = if (split(" ").size <= maxLengthWords) this else
    split(" ").joinToString(separator = " ", limit = maxLengthWords, truncated = truncated)
