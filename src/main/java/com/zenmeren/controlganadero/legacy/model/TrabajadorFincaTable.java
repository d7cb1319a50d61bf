/*
 * Looks up the row linking a user to a farm as a worker. The two static lookups read the selected
 * farm from FincaTable and return null when none is selected. The instance method takes both ids
 * explicitly. All three build a Criteria on the current table that the constructor registers, and
 * return a single row through findOneWithCriteria.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.controlganadero.legacy.utils.LoginUtils;
import com.zenmeren.mdf.criteria.Criteria;

public class TrabajadorFincaTable extends BaseTrabajadorFincaTable {

	static private TrabajadorFincaTable	current;

	public static TrabajadorFincaTable getCurrent() {
		return current;
	}

	public TrabajadorFincaTable() {
		super();
		current = this;
	}
	
	/**
	 * Filters by the selected farm; returns null when no farm is selected.
	 * The joined user must also have the current user's id.
	 */
	public static TrabajadorFinca getCurrentUserAsWorkerForCurrentFarm() {
		Finca currentFinca = FincaTable.getSelectedFarm();
		if(currentFinca == null)
			return null;
		Criteria c = new Criteria(TrabajadorFincaTable.getCurrent());
		c.addWhereEquals(TrabajadorFincaTable.getCurrent().columnFincaId, currentFinca.getOid());
		// The inner join lets the next conditions filter on UserTable's oid column. A worker row
		// whose user record does not exist is therefore excluded.
		c.addInnerJoin(TrabajadorFincaTable.getCurrent().userRelationship);
		c.addWhereEquals(TrabajadorFincaTable.getCurrent().columnUserId, LoginUtils.getCurrentUserId());
		c.addWhereEquals(UserTable.getCurrent().columnOid, LoginUtils.getCurrentUserId());
		
		return TrabajadorFincaTable.getCurrent().findOneWithCriteria(c);
	}
	
	/**
	 * Like the current-user lookup but for any user id and without the join, so it matches even
	 * when no user row is linked.
	 */
	public static TrabajadorFinca getUserAsWorkerForCurrentFarm(long userId) {
		
		Finca currentFinca = FincaTable.getSelectedFarm();
		
		if(currentFinca == null)
			return null;
				
		Criteria c = new Criteria(TrabajadorFincaTable.getCurrent());
		c.addWhereEquals(TrabajadorFincaTable.getCurrent().columnUserId, userId);
		c.addWhereEquals(TrabajadorFincaTable.getCurrent().columnFincaId, currentFinca.getOid());
		return TrabajadorFincaTable.getCurrent().findOneWithCriteria(c);
	}
	
	/**
	 * Ignores the selected farm; the caller supplies the farm id.
	 */
	public TrabajadorFinca findTrabajadorFincaForFinca(long idFinca, long idUser){
		Criteria criteria = new Criteria(TrabajadorFincaTable.getCurrent());
		criteria.addWhereEquals(TrabajadorFincaTable.getCurrent().columnFincaId, idFinca);
		criteria.addWhereEquals(TrabajadorFincaTable.getCurrent().columnUserId, idUser);
		return TrabajadorFincaTable.getCurrent().findOneWithCriteria(criteria);
	}

	
}
