/*
 * Purchase table that creates purchases bound to the selected farm and runs queries scoped to that
 * farm. Both countMale variants join purchases to their animals and require the purchase and the
 * animal to belong to the selected farm, and the animal to be male and still in the farm; the
 * second variant also filters by reproductive state. findAllInCurrentFarm returns the farm's
 * purchases by date, capped by an app setting. Every query reads columns through CURRENT and calls
 * getOid on the selected farm, so a table instance and a selected farm must both exist.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.mdf.criteria.Criteria;

import java.util.List;

public class CompraGanadoTable extends BaseCompraGanadoTable {

    private static CompraGanadoTable CURRENT;

    public static CompraGanadoTable getCurrent() {
        return CURRENT;
    }

    public CompraGanadoTable() {
        super();
        CURRENT = this;
    }

    @Override
    public CompraGanado createNewObject() {
        // A new purchase starts assigned to whichever farm is selected when it is created.
        CompraGanado buyCattle = new CompraGanado();
        buyCattle.setFinca ( FincaTable.getSelectedFarm () );
        return buyCattle;
    }

    /**
     * Devuelve el número total de machos vivos comprados al sistema
     *
     * @return número de machos comprados
     */
    public int countMale () {
        Criteria criteria = new Criteria ( CompraGanadoTable.getCurrent () );
        criteria.addInnerJoin ( CompraGanadoTable.getCurrent ().animalesRelationship );
        criteria.addWhereEquals ( CompraGanadoTable.getCurrent ().columnFincaId, FincaTable.getSelectedFarm ().getOid () );
        criteria.addWhereEquals ( AnimalTable.getCurrent ().columnFincaId, FincaTable.getSelectedFarm ().getOid () );
        criteria.addWhereEquals ( AnimalTable.getCurrent ().columnMacho, true );
        criteria.addWhereEquals ( AnimalTable.getCurrent ().columnInFinca, true );
        return CompraGanadoTable.getCurrent ().countWithCriteria ( criteria );
    }

    /**
     * Devuelve el número total de machos vivos comprados al sistema con el estado reproductivo indicado
     *
     * @param reproductiveState estado reproductivo de los machos
     * @return número de machos comprados
     */
    public int countMale ( long reproductiveState ) {
        Criteria criteria = new Criteria ( CompraGanadoTable.getCurrent () );
        criteria.addInnerJoin ( CompraGanadoTable.getCurrent ().animalesRelationship );
        criteria.addWhereEquals ( CompraGanadoTable.getCurrent ().columnFincaId, FincaTable.getSelectedFarm ().getOid () );
        criteria.addWhereEquals ( AnimalTable.getCurrent ().columnFincaId, FincaTable.getSelectedFarm ().getOid () );
        criteria.addWhereEquals ( AnimalTable.getCurrent ().columnMacho, true );
        criteria.addWhereEquals ( AnimalTable.getCurrent ().columnInFinca, true );
        // Adds the reproductive state filter; e.g. passing EstadoReproductivo.TORO counts only the
        // matching males in state TORO.
        criteria.addWhereEquals ( AnimalTable.getCurrent ().columnEstadoReproductivoId, reproductiveState );
        return CompraGanadoTable.getCurrent ().countWithCriteria ( criteria );
    }

    public List<CompraGanado> findAllInCurrentFarm () {
        Criteria criteria = new Criteria ( CompraGanadoTable.getCurrent () );
        criteria.addWhereEquals ( CompraGanadoTable.getCurrent ().columnFincaId, FincaTable.getSelectedFarm ().getOid () );
        criteria.setOrderBy ( CompraGanadoTable.getCurrent ().columnFecha, false );
        // The row cap comes from getNumeroMaximoFilasProduccionCarne, so only the first rows in
        // columnFecha order come back.
        criteria.addLimit ( AppInfoTable.getCurrentAppInfo ().getNumeroMaximoFilasProduccionCarne () );
        return CompraGanadoTable.getCurrent ().findWithCriteria ( criteria );
    }
}
