/*
 * Queries and creates subscriptions for the logged-in user, identified through
 * LoginUtils.getCurrentUserId. The constructor registers the instance as the static current table,
 * and the static check and the creation path both depend on it. addAnnualSubscription first checks
 * whether any subscription covers the present moment. Only if none does, it builds a record
 * through createNewObject, replaces its dates and saves it.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.controlganadero.legacy.utils.LoginUtils;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.Calendar;
import java.util.Date;

public class SuscripcionUsuarioTable extends BaseSuscripcionUsuarioTable {
	
	static private SuscripcionUsuarioTable current;

	public static SuscripcionUsuarioTable getCurrent() {

		return current;
	}
	
	public SuscripcionUsuarioTable(){
		current = this;
	}
	
	/**
	 * Sorts by end date descending, so the row returned is the one that ends latest.
	 */
	public SuscripcionUsuario getCurrentUserSuscription(){
		Criteria c = new Criteria(this);
		c.addWhereEquals(this.columnUserId, LoginUtils.getCurrentUserId());
		c.setOrderBy(this.columnFechaFin, false);
		return getCurrent().findOneWithCriteria(c);
	}
	
	/**
	 * Counts rows whose start is on or before now and whose end is on or after now, so both bounds
	 * are inclusive.
	 */
	public static boolean doesCurrentUserHasAnySuscriptionActive(){
		Criteria c = new Criteria(SuscripcionUsuarioTable.getCurrent());
		c.addWhereEquals(SuscripcionUsuarioTable.getCurrent().columnUserId, LoginUtils.getCurrentUserId());
		c.addWhereLessEqualsThan(SuscripcionUsuarioTable.getCurrent().columnFechaInicio, new Date());
		c.addWhereGreatEqualsThan(SuscripcionUsuarioTable.getCurrent().columnFechaFin, new Date());
		return SuscripcionUsuarioTable.getCurrent().countWithCriteria(c) > 0;
	}

	@Override
	public SuscripcionUsuario createNewObject() {
		SuscripcionUsuario su = new SuscripcionUsuario();
		// The user is looked up by the logged-in id, so the current UserTable must already be
		// registered.
		User u = (User)UserTable.getCurrent().findOneByPk(LoginUtils.getCurrentUserId());
		su.setUser(u);
		su.setFechaInicio(new Date());
		Calendar c = Calendar.getInstance();
		c.add(Calendar.YEAR, 1); //Suscripcion por defecto 1 anio
		su.setFechaFin(c.getTime());
		return su;
	}
	
	/**
	 * Returns false without saving when a subscription is active. Otherwise the one-year default
	 * from createNewObject is overwritten by the given range and the payment data is set to a
	 * fixed label.
	 */
	public boolean addAnnualSubscription(Date fromDate, Date toDate){
		if(!SuscripcionUsuarioTable.doesCurrentUserHasAnySuscriptionActive()){
			SuscripcionUsuario su = SuscripcionUsuarioTable.getCurrent().createNewObject();
			su.setFechaInicio(fromDate);
			su.setFechaFin(toDate);
			su.setDatosPago("Google Play");
			su.save();
			return true;
		}else{
			return false;
		}
	}
}
