/*
 * Registers itself as the shared static instance and offers static lookups for the logged-in user.
 * getCurrentUser loads the row matching LoginUtils' user id and attaches the stored password hash,
 * so that User.getEncryptedPassword returns that hash instead of computing one. getTipoUsuarioId
 * finds the user's worker row, narrowed to the last selected farm when one is available.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.controlganadero.legacy.utils.LoginUtils;
import com.zenmeren.mdf.criteria.Criteria;

public class UserTable extends BaseUserTable {

    private static UserTable CURRENT;

    public static UserTable getCurrent() {
        return CURRENT;
    }

    public UserTable() {
        CURRENT = this;
    }

    /**
     * Returns null when no row matches the logged-in id.
     */
    public static User getCurrentUser() {
        User user = getCurrent().findOneWithColumn(getCurrent().columnOid, LoginUtils.getCurrentUserId());
        if (user == null) {
            return null;
        }
        user.setEncryptedPassword(LoginUtils.getCurrentUserPasswordProtected());
        return user;
    }

    /**
     * True when at least one row has exactly this email.
     */
    public static boolean userExists (String email) {
        Criteria criteria = new Criteria(getCurrent());
        criteria.addWhereEquals(getCurrent().columnEmail, email);
        return getCurrent().countWithCriteria(criteria) > 0;
    }

    public static Long getTipoUsuarioId() {

        Criteria criteria = new Criteria(TrabajadorFincaTable.getCurrent());

        try {
            criteria.addWhereEquals(TrabajadorFincaTable.getCurrent().columnFincaId, FincaTable.getLastSelectedFarm().getOid());
        }catch (Exception e){
            // no farm selected: filter by user only
        }

        // The user filter is always applied; with no matching worker row the result is null,
        // otherwise the worker's type id.
        criteria.addWhereEquals(TrabajadorFincaTable.getCurrent().columnUserId, LoginUtils.getCurrentUserId());
        TrabajadorFinca trabajador = TrabajadorFincaTable.getCurrent().findOneWithCriteria(criteria);
        if (trabajador == null) {
            return null;
        }
        return trabajador.getTipoUsuarioId();
    }



}
