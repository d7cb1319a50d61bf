/*
 * Holds the last constructed report table in a static slot returned by getCurrent. getLastReport
 * orders reports by columnFecha with the false flag and returns the single row that
 * findOneWithCriteria yields.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.mdf.criteria.Criteria;

public class InformeTable extends BaseInformeTable {

    private static InformeTable CURRENT;

    public InformeTable() {
        CURRENT = this;
    }

    public static InformeTable getCurrent() {
        return CURRENT;
    }

    public static Informe getLastReport() {
        Criteria crit = new Criteria(InformeTable.getCurrent());
        // Uses addOrderBy here, whereas the other tables in this package call setOrderBy.
        crit.addOrderBy(InformeTable.getCurrent().columnFecha, false);

        return getCurrent().findOneWithCriteria(crit);
    }

}
