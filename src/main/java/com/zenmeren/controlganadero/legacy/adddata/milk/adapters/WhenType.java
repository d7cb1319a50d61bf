package com.zenmeren.controlganadero.legacy.adddata.milk.adapters;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;

/**
 * Momento del ordeño: mañana, tarde o ambos. The name is translated when it is read, so it follows
 * the language in use.
 */
public enum WhenType {
    MORNING(1),
    AFTERNOON(2),
    MORNING_AND_AFTERNOON(3);

    private final long oid;

    WhenType(long oid) {
        this.oid = oid;
    }

    public long getOid() {
        return oid;
    }

    public String getName() {
        switch (this) {
            case MORNING:
                return I18nUtils.getTranslatedResource(R.string.TR_MANYANA);
            case AFTERNOON:
                return I18nUtils.getTranslatedResource(R.string.TR_TARDE);
            default:
                return I18nUtils.getTranslatedResource(R.string.TR_MANYANA) + " / "
                        + I18nUtils.getTranslatedResource(R.string.TR_TARDE);
        }
    }
}
