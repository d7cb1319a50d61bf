/*
 * Four filter choices for an animal list: males, females, lots, or none.
 */
package com.zenmeren.controlganadero.legacy.main.animal

enum class AnimalFilter {
    Males, Females, Lots, None
}
