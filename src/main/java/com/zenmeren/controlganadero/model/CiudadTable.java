/*
 * City table that keeps its last constructed instance in CURRENT and lists the cities of one
 * country by filtering on the country column.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public class CiudadTable extends BaseCiudadTable {
	private static CiudadTable CURRENT;

	/*************************************************************************
	 * getCurrent method declaration
	 *************************************************************************/

	public static CiudadTable getCurrent () {
		return CURRENT;
	}

	/*************************************************************************
	 * Constructors and Initializing.
	 *************************************************************************/

	public CiudadTable () {
		super ();
		CURRENT = this; // This instance
	}

	/*************************************************************************
	 * Additional Public Methods
	 *************************************************************************/

	public ArrayList<Ciudad> findAllCountry ( long pOidCountry ) {
		ArrayList<Ciudad> ciudades = new ArrayList<Ciudad> ();
		Criteria criteria = new Criteria ( this );
		criteria.addWhereEquals ( getCurrent ().columnPaisId, pOidCountry );
		fillArrayObjectsWithCriteria ( criteria, ciudades );
		return ciudades;
	}

}
