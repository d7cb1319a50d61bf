/*
 * Sex of a bought animal. Each value has a stored numeric oid and a string resource that is
 * translated each time getName is called.
 */
package com.zenmeren.controlganadero.legacy.adddata.buycattle.adapters;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;

/**
 * Sexo de un animal comprado: macho o hembra.
 */
public enum SexType {
    /**
     * The oids 1 and 2 are the stored values, so reordering the constants does not change them.
     */
    MALE(1, R.string.TR_MACHO),
    FEMALE(2, R.string.TR_HEMBRA);

    private final long oid;
    private final int nameRes;

    SexType(long oid, int nameRes) {
        this.oid = oid;
        this.nameRes = nameRes;
    }

    public long getOid() {
        return oid;
    }

    public String getName() {
        return I18nUtils.getTranslatedResource(nameRes);
    }
}
