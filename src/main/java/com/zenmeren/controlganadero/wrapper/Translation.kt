package com.zenmeren.controlganadero.wrapper

import com.zenmeren.commons.i18n.I18nUtils

object Translation {

    /**
     *  Return translated Format resource using res id of a formatted string.
     */
    @JvmStatic
    operator fun get(res: Int): String {
        // Lookup goes through I18nUtils; pass the res id of a format string.
        return I18nUtils.getTranslatedResourceForFormat(res)
    }
}
