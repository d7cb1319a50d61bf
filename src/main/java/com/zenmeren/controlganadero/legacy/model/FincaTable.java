/*
 * Farm table access: the constructor stores the instance in static CURRENT, and every static
 * helper goes through getCurrent, so a FincaTable must be constructed first. The selected and
 * last-selected farm ids live in ControlGanaderoApplicationCache. getSelectedFarm repairs a stale
 * selection by falling back to the first farm and writing its id back. The user queries merge
 * farms found through worker links with farms owned directly.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.controlganadero.legacy.ControlGanaderoApplicationCache;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.List;

public class FincaTable extends BaseFincaTable {

	private static FincaTable CURRENT;
    
    public static FincaTable getCurrent() {
        return CURRENT;
    }

    public FincaTable() {
        super();
        CURRENT = this;
    }

    // STATIC METHODS

    public static Finca getSelectedFarm() {
        // A cached id that matches no row falls through to the first farm from findAll, which then
        // becomes the cached selection; with no farms at all, null is returned and the cache is
        // left unchanged.
        Finca retorno = (Finca) getCurrent().findOneByPk(ControlGanaderoApplicationCache.getSelectedFarmId());
        if(retorno != null) {
            return retorno;
        } else{
            ArrayList<Finca> fincas = getCurrent().findAll();
            if(!fincas.isEmpty()) {
                Finca finca = fincas.get(0);
                if(finca!=null) {
                    ControlGanaderoApplicationCache.setSelectedFarmId(finca.getOid());
                    return finca;
                }
            }
        }
        return null;
    }

    /**
     * With two or more farms, prefers the cached last-selected id; if that row is gone, it returns
     * some farm other than the current selection, picked by findOneWithCriteria with no ordering
     * set.
     */
    public static Finca getLastSelectedFarm() {
        // si tiene menos de dos fincas retornará nulo
        if(getNumberOfFarms()<2) return null;

        Finca farm = getCurrent().findOneWithColumn(getCurrent().columnOid, ControlGanaderoApplicationCache.getLastSelectedFarmId());
        if(farm!=null) return farm;
        else { // si ya no existe, devolver otra finca distinta de la seleccionada
            Criteria criteria = new Criteria(getCurrent());
            criteria.addWhereNotEquals(getCurrent().columnOid,getSelectedFarm().getOid());
            return getCurrent().findOneWithCriteria(criteria);
        }
    }


    /**
     * Counts by loading every farm row into a list, so the cost grows with the number of farms.
     */
    public static int getNumberOfFarms() {
        return getCurrent().findAll().size();
    }

    /**
     * Finds a stored farm matching mFinca on name, abbreviation and both areas, taking the first
     * row of the fechaalta ordering when several match; null input returns null.
     */
    public Finca findOneWithFinca(Finca mFinca) {

        Finca retorno = null;

        if(mFinca!=null) {
            Criteria criteria = new Criteria(getCurrent());
            criteria.addWhereEquals(getCurrent().columnNombre,mFinca.getNombre());
            criteria.addWhereEquals(getCurrent().columnAbreviacion,mFinca.getAbreviacion());
            criteria.addWhereEquals(getCurrent().columnAreaGanaderia,mFinca.getAreaGanaderia());
            criteria.addWhereEquals(getCurrent().columnAreaTotal,mFinca.getAreaTotal());
            criteria.setOrderBy(getCurrent().columnFechaalta, false);
            retorno = getCurrent().findOneWithCriteria(criteria);
        }
        return retorno;
    }

    /**
     * Fetches the farm whose oid column equals oid through a Criteria rather than findOneByPk.
     */
    public Finca findFincaByOid(Long oid) {
        Criteria criteria = new Criteria(getCurrent());
        criteria.addWhereEquals(getCurrent().columnOid,oid);
        return getCurrent().findOneWithCriteria(criteria);
    }

    /**
     * Result order: farms linked through TrabajadorFinca come first, then owned farms not already
     * present; duplicates are skipped with List.contains, which relies on Finca.equals.
     */
    public List<Finca> findUser(Long user_id) {
        //Obtener fincas donde el usuario es trabajador
        Criteria criteria = new Criteria(this);
        criteria.addLeftJoin(getCurrent().trabajadoresFincasRelationship);
        criteria.addWhereEquals(TrabajadorFincaTable.getCurrent().columnUserId, user_id);

        //fincas donde soy trabajador
        List<Finca> fincasAsTrabajador = findWithCriteria(criteria);

        //fincas donde soy propietario (como id)
        Criteria criteria1 = new Criteria(this);
        criteria1.addWhereEquals(getCurrent().columnUserId,user_id);

        //combinado las dos listas
        for ( Finca finca : findWithCriteria(criteria1) ) {
            if (!fincasAsTrabajador.contains(finca)){
                fincasAsTrabajador.add(finca);
            }
        }
        return fincasAsTrabajador;
    }

    /**
     * Like findUser, but the link rows must also have tipo usuario PROPIETARIO; farms whose userId
     * equals user_id are added regardless of any link.
     */
    public List<Finca> findUserIsOwner(Long user_id) {
        //Obtener fincas donde el usuario es trabajador con tipo de usuario 2
        Criteria criteria = new Criteria(this);
        criteria.addLeftJoin(getCurrent().trabajadoresFincasRelationship);
        criteria.addWhereEquals(TrabajadorFincaTable.getCurrent().columnUserId, user_id);
        criteria.addWhereEquals(TrabajadorFincaTable.getCurrent().columnTipoUsuarioId,TipoUsuario.PROPIETARIO);

        //fincas donde soy trabajador con tipo de usuario 2
        List<Finca> fincasAsTrabajador = findWithCriteria(criteria);

        //fincas donde soy propietario (como id)
        Criteria criteria1 = new Criteria(this);
        criteria1.addWhereEquals(getCurrent().columnUserId,user_id);

        //combinado las dos listas
        for ( Finca finca : findWithCriteria(criteria1) ) {
            if (!fincasAsTrabajador.contains(finca)){
                fincasAsTrabajador.add(finca);
            }
        }
        return fincasAsTrabajador;
    }
}
