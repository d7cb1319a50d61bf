/*
 * Table-level user queries, reached through a static instance that each constructor call replaces,
 * so getCurrent returns null until a UserTable is built. getCurrentUser ties the stored row to the
 * login session.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.controlganadero.utils.LoginUtils;
import com.zenmeren.mdf.criteria.Criteria;

public class UserTable extends BaseUserTable {

	private static UserTable CURRENT;

	public static UserTable getCurrent(){ return CURRENT; }

	public UserTable(){
        CURRENT = this;
    }

    public static User getCurrentUser(){
        // Null when no row matches the logged-in id; otherwise the session's protected password is
        // attached for getEncryptedPassword.
        final User u = getCurrent().findOneWithColumn(getCurrent().columnOid, LoginUtils.getCurrentUserId());
        if(u == null) return null;
        u.setEncryptedPassword(LoginUtils.getCurrentUserPasswordProtected());
        return u;
    }

    public static boolean userExists(String userEmail){
        Criteria criteria = new Criteria(getCurrent());
        criteria.addWhereEquals(getCurrent().columnEmail, userEmail);
        return getCurrent().countWithCriteria(criteria) > 0;
    }

    public static Long getTipoUsuarioId() {
        Criteria criteria = new Criteria(TrabajadorFincaTable.getCurrent());
        try {
            // With no last selected farm, calling getOid on null throws and is caught, which
            // leaves only the user filter.
            criteria.addWhereEquals(TrabajadorFincaTable.getCurrent().columnFincaId, FincaTable.getLastSelectedFarm().getOid());
        }catch(Exception e){
            // Sin finca seleccionada se filtra solo por usuario
        }
        criteria.addWhereEquals(TrabajadorFincaTable.getCurrent().columnUserId, LoginUtils.getCurrentUserId());

        final TrabajadorFinca trabajador = TrabajadorFincaTable.getCurrent().findOneWithCriteria(criteria);
        // Only the first matching worker row is used; no row gives null.
        if(trabajador == null) return null;
        return trabajador.getTipoUsuarioId();
    }
}
