/*
 * Queries VentaGanado rows scoped to the farm selected in FincaTable, so each query method
 * dereferences the selected farm directly and needs one to be set. New objects are also pre-linked
 * to that farm.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.mdf.criteria.Criteria;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class VentaGanadoTable extends BaseVentaGanadoTable {

	private static VentaGanadoTable CURRENT;

	public static VentaGanadoTable getCurrent(){ return CURRENT; }

	public VentaGanadoTable(){
        CURRENT = this;
    }

    @Override
    public VentaGanado createNewObject() {
        VentaGanado vt = new VentaGanado();
        // New sales start attached to whatever farm is selected at creation time.
        vt.setFinca(FincaTable.getSelectedFarm());
        return vt;
    }

    public String findLastSaleDate(){
        Criteria criteria = new Criteria(getCurrent());
        criteria.addWhereEquals(getCurrent().columnFincaId, FincaTable.getSelectedFarm().getOid());
        criteria.setOrderBy(getCurrent().columnFechaVenta, true);
        // Only the first row after sorting on fechaVenta is read; with no sales the result is "-"
        // instead of a date.
        VentaGanado vt = getCurrent().findOneWithCriteria(criteria);
        return vt != null ? new SimpleDateFormat("dd/MM/yyyy").format(vt.getFechaVenta()): "-";
    }

    public int countMale(){
        Criteria criteria = new Criteria(getCurrent());
        // The inner join on animalesRelationship lets the animal columns macho and inFinca filter
        // the counted sale rows.
        criteria.addInnerJoin(getCurrent().animalesRelationship);
        criteria.addWhereEquals(getCurrent().columnFincaId, FincaTable.getSelectedFarm().getOid());
        criteria.addWhereEquals(AnimalTable.getCurrent().columnMacho, true);
        criteria.addWhereEquals(AnimalTable.getCurrent().columnInFinca, true);
        return getCurrent().countWithCriteria(criteria);
    }

    public int countMale(long estadoReproductivoId){
        Criteria criteria = new Criteria(getCurrent());
        criteria.addInnerJoin(getCurrent().animalesRelationship);
        criteria.addWhereEquals(getCurrent().columnFincaId, FincaTable.getSelectedFarm().getOid());
        criteria.addWhereEquals(AnimalTable.getCurrent().columnMacho, true);
        criteria.addWhereEquals(AnimalTable.getCurrent().columnInFinca, true);
        // Same filters as countMale() plus the given reproductive state id.
        criteria.addWhereEquals(AnimalTable.getCurrent().columnEstadoReproductivoId, estadoReproductivoId);
        return getCurrent().countWithCriteria(criteria);
    }


    public ArrayList<VentaGanado> findAllInCurrentFarm(){
        Criteria criteria = new Criteria(getCurrent());
        criteria.addWhereEquals(getCurrent().columnFincaId, FincaTable.getSelectedFarm().getOid());
        criteria.setOrderBy(getCurrent().columnFechaVenta, false);
        // The row cap comes from getNumeroMaximoFilasProduccionCarne of the current AppInfo.
        criteria.addLimit(AppInfoTable.getCurrentAppInfo().getNumeroMaximoFilasProduccionCarne());
        return getCurrent().findWithCriteria(criteria);
    }
}
