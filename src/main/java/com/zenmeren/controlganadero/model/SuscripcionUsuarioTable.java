/*
 * Reads and adds subscription rows for the logged-in user. addAnnualSubscription first runs the
 * static active-subscription check. It then builds the row through createNewObject, which sets
 * that user and a one-year default period, and overwrites the dates. Every query goes through
 * CURRENT, so a table must be constructed first.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.controlganadero.utils.LoginUtils;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.Calendar;
import java.util.Date;

public class SuscripcionUsuarioTable extends BaseSuscripcionUsuarioTable {

	/**
	 * Set by each constructor call, so the latest instance wins; it is null until one is built.
	 */
	private static SuscripcionUsuarioTable CURRENT;

	public static SuscripcionUsuarioTable getCurrent() {
		return CURRENT;
	}

	public SuscripcionUsuarioTable() {
		super();
		CURRENT = this;
	}


	/**
	 * Filters on the logged-in user's id and sorts on end date, so the order decides which single
	 * row comes back.
	 */
	public SuscripcionUsuario getCurrentUserSuscription() {
		Criteria criteria = new Criteria(this);
		criteria.addWhereEquals(this.columnUserId, LoginUtils.getCurrentUserId());
		criteria.setOrderBy(this.columnFechaFin, false);
		SuscripcionUsuario suscripcion = (SuscripcionUsuario) getCurrent().findOneWithCriteria(criteria);
		return suscripcion;
	}

	public static boolean doesCurrentUserHasAnySuscriptionActive() {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addWhereEquals(getCurrent().columnUserId, LoginUtils.getCurrentUserId());
		// Both bounds are inclusive: a subscription that starts or ends exactly now still counts
		// as active.
		criteria.addWhereLessEqualsThan(getCurrent().columnFechaInicio, new Date());
		criteria.addWhereGreatEqualsThan(getCurrent().columnFechaFin, new Date());
		return getCurrent().countWithCriteria(criteria) > 0;
	}


	@Override
	public SuscripcionUsuario createNewObject() {
		SuscripcionUsuario suscripcionUsuario = new SuscripcionUsuario();
		suscripcionUsuario.setUser((User)UserTable.getCurrent().findOneByPk(LoginUtils.getCurrentUserId()));
		//Por defecto ponemos la fecha inicial a HOY y la final a un año
		suscripcionUsuario.setFechaInicio(new Date());
		Calendar c = Calendar.getInstance();
		c.add(Calendar.YEAR, 1);
		suscripcionUsuario.setFechaFin(c.getTime());

		return suscripcionUsuario;
	}

	public boolean addAnnualSubscription(Date fechaInicio, Date fechaFin) {
		if (!SuscripcionUsuarioTable.doesCurrentUserHasAnySuscriptionActive()) {
			SuscripcionUsuario suscripcionUsuario = SuscripcionUsuarioTable.getCurrent().createNewObject();
			suscripcionUsuario.setFechaInicio(fechaInicio);
			suscripcionUsuario.setFechaFin(fechaFin);
			suscripcionUsuario.setDatosPago("Google Play");
			suscripcionUsuario.save();
			return true;
		}
		return  false;
	}


}
