/*
 * Finds the worker row linking a user to a farm. Two static lookups use FincaTable's selected farm
 * and return null without one; the instance method takes the farm id directly. All of them query
 * through getCurrent.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.controlganadero.utils.LoginUtils;
import com.zenmeren.mdf.criteria.Criteria;

public class TrabajadorFincaTable extends BaseTrabajadorFincaTable {

	private static TrabajadorFincaTable CURRENT;

	public static TrabajadorFincaTable getCurrent() {
		return CURRENT;
	}

	public TrabajadorFincaTable() {
		super();
		CURRENT = this;
	}

	/**
	 * Matches the current user id on both the worker row and the joined user row, within the
	 * selected farm, and returns a single row; null when no farm is selected.
	 */
	public static TrabajadorFinca getCurrentUserAsWorkerForCurrentFarm() {
		Criteria criteria = new Criteria(getCurrent());
		// The join brings in the user table so its oid column can be filtered as well.
		criteria.addInnerJoin(getCurrent().userRelationship);
		criteria.addWhereEquals(getCurrent().columnUserId, LoginUtils.getCurrentUserId());
		criteria.addWhereEquals(UserTable.getCurrent().columnOid, LoginUtils.getCurrentUserId());
		Finca selectedFarm = FincaTable.getSelectedFarm();
		if (selectedFarm == null) {
			return null;
		}
		criteria.addWhereEquals(getCurrent().columnFincaId, selectedFarm.getOid());
		return getCurrent().findOneWithCriteria(criteria);
	}

	/**
	 * Does the same lookup for any user id, without the user join; the farm is checked before any
	 * criteria are built.
	 */
	public static TrabajadorFinca getUserAsWorkerForCurrentFarm(long userId) {
		Finca finca = FincaTable.getSelectedFarm();
		if (finca == null) {
			return null;
		}
		Criteria criteria = new Criteria(getCurrent());
		criteria.addWhereEquals(getCurrent().columnUserId, userId);
		criteria.addWhereEquals(getCurrent().columnFincaId, finca.getOid());
		return getCurrent().findOneWithCriteria(criteria);
	}

	/**
	 * Takes the farm id directly, so it works without a selected farm.
	 */
	public TrabajadorFinca findTrabajadorFincaForFinca(long fincaId, long userId) {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addWhereEquals(getCurrent().columnFincaId, fincaId);
		criteria.addWhereEquals(getCurrent().columnUserId, userId);
		return getCurrent().findOneWithCriteria(criteria);
	}


}
