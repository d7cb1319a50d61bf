/*
 * Reads a deeplink whose first path segment is "section" and whose second names a Section, holding
 * the match until a caller reads it and clears it.
 */
package com.zenmeren.controlganadero.wrapper

import android.net.Uri

object DeeplinkHandler {
    enum class Section {
        ANIMALS,
        ALERTS,
    }

    private var redirectTo: Section? = null

    @JvmStatic
    fun validateDeeplinkSection(deeplink: Uri?) {
        if ("section" != deeplink?.pathSegments?.getOrNull(0)) return
        // An unknown name makes valueOf throw, so redirectTo becomes null and any earlier redirect
        // is lost; a link with no second segment leaves redirectTo as it was.
        deeplink?.pathSegments?.getOrNull(1)?.let {
            redirectTo = runCatching {
                Section.valueOf(it.uppercase())
            }.getOrNull()
        }
    }

    @JvmStatic
    fun isRedirectAvailable(): Boolean {
        return redirectTo != null
    }

    @JvmStatic
    fun getRedirectToSection(): Section? {
        return redirectTo
    }

    @JvmStatic
    fun clearRedirectTo() {
        redirectTo = null
    }
}
