/*
 * Table access for cities that keeps the latest constructed instance in CURRENT and looks up the
 * cities belonging to one country id.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public class CiudadTable extends BaseCiudadTable
{

    private static CiudadTable CURRENT;

    public static CiudadTable getCurrent()
    {
        return CURRENT;
    }

    public CiudadTable()
    {
        super();
        CURRENT = this;
    }

    public ArrayList<Ciudad> findAllCountry(long id) {
        ArrayList<Ciudad> result = new ArrayList<>();
        Criteria criteria = new Criteria(this);
        criteria.addWhereEquals(getCurrent().columnPaisId, id);
        // Matches are appended to the fresh list, so no match yields an empty list rather than
        // null.
        fillArrayObjectsWithCriteria(criteria, result);
        return result;
    }

}
