/*
 * Keeps the last constructed instance for getCurrent() and finds a Raza's position in findAll() by
 * matching oids. It returns 0 for a null argument and for no match, so 0 cannot tell a miss from
 * the first entry.
 */
package com.zenmeren.controlganadero.model;

import java.util.List;

public class RazaTable extends BaseRazaTable {

    private static RazaTable CURRENT;

    public static RazaTable getCurrent() {
        return CURRENT;
    }

    public RazaTable() {
        super();
        CURRENT = this;
    }

    public int indexOfRaza(Raza selectedMadreRaza) {
        int pos = 0;
        if (selectedMadreRaza != null) {
            List<Raza> todos = getCurrent().findAll();
            for (int i = 0; i < todos.size(); i++) {
                if (selectedMadreRaza.getOid().equals(todos.get(i).getOid())) {
                    pos = i;
                    break;
                }
            }
        }
        return pos;
    }

}
