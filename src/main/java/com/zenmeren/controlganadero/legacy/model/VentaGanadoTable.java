/*
 * Queries cattle sales limited to the farm returned by FincaTable.getSelectedFarm(), and creates
 * new sales already assigned to that farm. The constructor stores the instance in a static field,
 * and every query goes through getCurrent(), so an instance must be constructed first. Each query
 * also calls getOid on the selected farm, so it throws a NullPointerException when no farm is
 * selected.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.mdf.criteria.Criteria;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class VentaGanadoTable extends BaseVentaGanadoTable {

    private static VentaGanadoTable CURRENT;

    public static VentaGanadoTable getCurrent(){
        return CURRENT;
    }

    public VentaGanadoTable(){
        CURRENT = this;
    }

    @Override
    public VentaGanado createNewObject() {
        VentaGanado v = new VentaGanado();
        // New sales start linked to the selected farm, so the farm-filtered queries below find
        // them.
        v.setFinca(FincaTable.getSelectedFarm());
        return v;
    }

    /**
     * Returns the date of the latest sale, formatted as day/month/four-digit year, or "-" when
     * the farm has no sales.
     */
    public String findLastSaleDate(){
        Criteria criteria = new Criteria(VentaGanadoTable.getCurrent());
        criteria.addWhereEquals(VentaGanadoTable.getCurrent().columnFincaId, FincaTable.getSelectedFarm().getOid());
        criteria.setOrderBy(VentaGanadoTable.getCurrent().columnFechaVenta, false);
        // With the false ordering flag, the single match is the latest sale; a null result leads
        // to the "-" fallback.
        VentaGanado vg = VentaGanadoTable.getCurrent().findOneWithCriteria(criteria);
        if(vg!=null){
            return new SimpleDateFormat("dd/MM/yyyy").format(vg.getFechaVenta());
        }
        return "-";
    }

    public int countMale(){
        Criteria criteria = new Criteria(VentaGanadoTable.getCurrent());
        // The inner join over animalesRelationship lets the where clauses filter on animal
        // columns, so the count covers only the selected farm's sales joined to animals that are
        // male and have columnInFinca set to true.
        criteria.addInnerJoin(VentaGanadoTable.getCurrent().animalesRelationship);
        criteria.addWhereEquals(VentaGanadoTable.getCurrent().columnFincaId, FincaTable.getSelectedFarm().getOid());
        criteria.addWhereEquals(AnimalTable.getCurrent().columnMacho, true);
        criteria.addWhereEquals(AnimalTable.getCurrent().columnInFinca, true);
        return VentaGanadoTable.getCurrent().countWithCriteria(criteria);
    }

    /**
     * Same count as countMale(), further limited to animals whose columnEstadoReproductivoId
     * equals reproductiveState.
     */
    public int countMale(long reproductiveState){
        Criteria criteria = new Criteria(VentaGanadoTable.getCurrent());
        criteria.addInnerJoin(VentaGanadoTable.getCurrent().animalesRelationship);
        criteria.addWhereEquals(VentaGanadoTable.getCurrent().columnFincaId, FincaTable.getSelectedFarm().getOid());
        criteria.addWhereEquals(AnimalTable.getCurrent().columnMacho, true);
        criteria.addWhereEquals(AnimalTable.getCurrent().columnInFinca, true);
        criteria.addWhereEquals(AnimalTable.getCurrent().columnEstadoReproductivoId, reproductiveState);
        return VentaGanadoTable.getCurrent().countWithCriteria(criteria);
    }

    public ArrayList<VentaGanado> findAllInCurrentFarm(){
        Criteria criteria = new Criteria(VentaGanadoTable.getCurrent());
        criteria.addWhereEquals(VentaGanadoTable.getCurrent().columnFincaId, FincaTable.getSelectedFarm().getOid());
        criteria.setOrderBy(VentaGanadoTable.getCurrent().columnFechaVenta, false);
        // The row cap comes from the app info's maximum row setting, so only the newest sales up
        // to that number are returned.
        criteria.addLimit(AppInfoTable.getCurrentAppInfo().getNumeroMaximoFilasProduccionCarne());
        return VentaGanadoTable.getCurrent().findWithCriteria(criteria);
    }
}
