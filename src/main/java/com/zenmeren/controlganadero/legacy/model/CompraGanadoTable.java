/*
 * Table access for cattle purchases, scoped to the farm FincaTable reports as selected. New
 * purchases are stamped with that farm, and every query calls getOid on it, so each throws
 * NullPointerException when no farm is selected. countMale joins purchases to their animals to
 * count males still on the farm, optionally in one reproductive state.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.mdf.criteria.Criteria;

import java.util.List;

public class CompraGanadoTable extends BaseCompraGanadoTable {

    private static CompraGanadoTable CURRENT;
    public static CompraGanadoTable getCurrent() { return CURRENT; }

    public CompraGanadoTable() {
        super();
        CURRENT = this;
    }

    @Override
    public CompraGanado createNewObject() {
        CompraGanado compraGanado = new CompraGanado();
        compraGanado.setFinca(FincaTable.getSelectedFarm());
        return compraGanado;
    }

    public int countMale() {
        Criteria criteria = new Criteria(getCurrent());
        // The join exposes AnimalTable columns, which the following filters use.
        criteria.addInnerJoin(getCurrent().animalesRelationship);
        criteria.addWhereEquals(getCurrent().columnFincaId, FincaTable.getSelectedFarm().getOid());
        // Both the purchase and the animal must belong to the selected farm, and the animal must
        // be male and still on the farm.
        criteria.addWhereEquals(AnimalTable.getCurrent().columnFincaId, FincaTable.getSelectedFarm().getOid());
        criteria.addWhereEquals(AnimalTable.getCurrent().columnMacho, Boolean.TRUE);
        criteria.addWhereEquals(AnimalTable.getCurrent().columnInFinca, Boolean.TRUE);
        return getCurrent().countWithCriteria(criteria);
    }

    public int countMale(long estadoReproductivoId) {
        Criteria criteria = new Criteria(getCurrent());
        criteria.addInnerJoin(getCurrent().animalesRelationship);
        criteria.addWhereEquals(getCurrent().columnFincaId, FincaTable.getSelectedFarm().getOid());
        criteria.addWhereEquals(AnimalTable.getCurrent().columnFincaId, FincaTable.getSelectedFarm().getOid());
        criteria.addWhereEquals(AnimalTable.getCurrent().columnMacho, Boolean.TRUE);
        criteria.addWhereEquals(AnimalTable.getCurrent().columnInFinca, Boolean.TRUE);
        // Same filters as countMale() plus an exact reproductive-state id.
        criteria.addWhereEquals(AnimalTable.getCurrent().columnEstadoReproductivoId, estadoReproductivoId);
        return getCurrent().countWithCriteria(criteria);
    }

    public List<CompraGanado> findAllInCurrentFarm() {
        Criteria criteria = new Criteria(getCurrent());
        criteria.addWhereEquals(getCurrent().columnFincaId, FincaTable.getSelectedFarm().getOid());
        criteria.setOrderBy(getCurrent().columnFecha, false);
        // Caps the result at the app-wide maximum row count set for meat production.
        criteria.addLimit(AppInfoTable.getCurrentAppInfo().getNumeroMaximoFilasProduccionCarne());
        return getCurrent().findWithCriteria(criteria);
    }
}
