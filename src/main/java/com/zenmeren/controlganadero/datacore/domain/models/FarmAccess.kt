/*
 * Three access levels for a farm, each with its own equality check.
 */
package com.zenmeren.controlganadero.datacore.domain.models

enum class FarmAccess {
    FULL,
    LIMIT,
    NONE;

    fun isFull(): Boolean = this == FULL
    fun isLimit(): Boolean = this == LIMIT
    fun isNone(): Boolean = this == NONE
}
