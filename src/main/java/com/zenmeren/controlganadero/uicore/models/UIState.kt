/*
 * Loading, empty, error and success states that a display model can carry.
 */
package com.zenmeren.controlganadero.uicore.models

enum class UIState {
    Loading,
    Empty,
    Error,
    Success
}
