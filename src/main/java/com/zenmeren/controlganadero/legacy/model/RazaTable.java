/*
 * The Raza table, with a static latest-instance reference and a lookup of a raza's position.
 */
package com.zenmeren.controlganadero.legacy.model;

import java.util.List;

public class RazaTable extends BaseRazaTable {

    private static RazaTable CURRENT;

    public static RazaTable getCurrent() {
        return CURRENT;
    }


    public RazaTable() {
        CURRENT = this;
    }

    /**
     * Returns the index in findAll order, matched by oid. Null input and no match both return 0,
     * the same as the first entry.
     */
    public int indexOfRaza(Raza raza) {
	    if (raza != null) {
            List<Raza> razas = getCurrent().findAll();
            for (int i = 0; i < razas.size(); i++) {
                if (raza.getOid().equals(razas.get(i).getOid())) {
                    return i;
                }
            }
        }
        return 0;
    }
}
