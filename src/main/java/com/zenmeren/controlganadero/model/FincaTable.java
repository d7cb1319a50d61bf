/*
 * Keeps the most recently constructed farm table in a static slot and offers static lookups built
 * on it. getSelectedFarm reads the cached selected id, and if that farm is missing it falls back
 * to the first stored farm and writes that farm's oid back to the cache. getLastSelectedFarm
 * builds on it to find a second farm. The instance queries match a farm by its field values, by
 * oid, or by user, merging worker-link results with owner-column results. Every static method
 * calls getCurrent, so a FincaTable must have been constructed first or they fail on null.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.controlganadero.ControlGanaderoApplicationCache;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.List;

public class FincaTable extends BaseFincaTable {

    /**
     * Overwritten by each constructor call, so the last instance built wins; null until one
     * exists.
     */
    private static FincaTable CURRENT;

    public FincaTable() {
        CURRENT = this;
    }

    public static FincaTable getCurrent() {
        return CURRENT;
    }

    /**
     * The else branch both picks a fallback and stores its oid as the new selection, so the next
     * call finds it by key. Null comes back only when no farm is stored or the first list entry is
     * null.
     */
    public static Finca getSelectedFarm() {
        // In first place, we try to get the selected farm
        Finca finca = (Finca) FincaTable.getCurrent().findOneByPk(ControlGanaderoApplicationCache.getSelectedFarmId());
        if (finca != null) {
            return finca;
        } else {
            // If not found, we return the first one we have, if any
            List<Finca> fincaList = FincaTable.getCurrent().findAll();
            if (!fincaList.isEmpty()) {
                finca = fincaList.get(0);
                if (finca != null) {
                    ControlGanaderoApplicationCache.setSelectedFarmId(finca.getOid());
                    return finca;
                }
            }
        }

        // In case we didn't find the farm or we have no farms, we will return null
        return null;
    }

    public static Finca getLastSelectedFarm() {
        // With fewer than two farms there is no other farm to return. For example, one farm gives
        // 1 < 2, so the result is null.
        if (getNumberOfFarms() < 2) {
            return null;
        }

        Finca finca = FincaTable.getCurrent().findOneWithColumn(
                FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getLastSelectedFarmId());

        // If the cached last id still matches a row it wins; otherwise any farm other than the
        // current selection is taken.
        if (finca != null) {
            return finca;
        } else {
            Criteria crit = new Criteria(FincaTable.getCurrent());
            // getSelectedFarm may itself rewrite the cached selected id at this point.
            crit.addWhereNotEquals(FincaTable.getCurrent().columnOid, getSelectedFarm().getOid());
            finca = FincaTable.getCurrent().findOneWithCriteria(crit);
            return finca;
        }
    }

    public static int getNumberOfFarms() {
        // Loads every row just to count them.
        return FincaTable.getCurrent().findAll().size();
    }

    /**
     * Null input returns null without a query. Matches on name, abbreviation, cattle area and
     * total area together, and returns one row under a columnFechaalta ordering with the false
     * flag when several match.
     */
    public Finca findOneWithFinca(Finca finca) {
        if (finca != null) {
            Criteria crit = new Criteria(FincaTable.getCurrent());
            crit.addWhereEquals(FincaTable.getCurrent().columnNombre, finca.getNombre());
            crit.addWhereEquals(FincaTable.getCurrent().columnAbreviacion, finca.getAbreviacion());
            crit.addWhereEquals(FincaTable.getCurrent().columnAreaGanaderia, finca.getAreaGanaderia());
            crit.addWhereEquals(FincaTable.getCurrent().columnAreaTotal, finca.getAreaTotal());
            crit.setOrderBy(FincaTable.getCurrent().columnFechaalta, false);

            return FincaTable.getCurrent().findOneWithCriteria(crit);
        }
        return null;
    }

    public Finca findFincaByOid(Long oid) {
        // Same lookup as findOneByPk, expressed through Criteria.
        Criteria crit = new Criteria(FincaTable.getCurrent());
        crit.addWhereEquals(FincaTable.getCurrent().columnOid, oid);
        return FincaTable.getCurrent().findOneWithCriteria(crit);
    }

    /**
     * Find the farms an user is related
     *
     * @param userId The user oid to look for
     * @return List of farms of that user
     */
    public List<Finca> findUser(Long userId) {

        Criteria crit = new Criteria(this);

        // First pass gets farms linked to the user through the worker relationship.
        crit.addLeftJoin(FincaTable.getCurrent().trabajadoresFincasRelationship);
        crit.addWhereEquals(TrabajadorFincaTable.getCurrent().columnUserId, userId);
        List<Finca> result = this.findWithCriteria(crit);

        // Second pass gets farms whose own user column holds the user. These are appended only if
        // List.contains reports them absent, so a farm found both ways appears once.
        Criteria crit2 = new Criteria(this);
        crit2.addWhereEquals(FincaTable.getCurrent().columnUserId, userId);

        List<Finca> fincasSelectedUser = this.findWithCriteria(crit2);
        for (Finca finca : fincasSelectedUser) {
            if (!result.contains(finca)) {
                result.add(finca);
            }
        }
        return result;
    }

    /**
     * Find the farms an user is the owner
     *
     * @param userId The user oid to look for
     * @return List of farms of that user
     */
    public List<Finca> findUserIsOwner(Long userId) {

        Criteria crit = new Criteria(this);

        crit.addLeftJoin(FincaTable.getCurrent().trabajadoresFincasRelationship);
        crit.addWhereEquals(TrabajadorFincaTable.getCurrent().columnUserId, userId);
        // Unlike findUser, the worker-link pass keeps only links whose role is PROPIETARIO. The
        // second pass still adds farms by their user column regardless of role.
        crit.addWhereEquals(TrabajadorFincaTable.getCurrent().columnTipoUsuarioId, TipoUsuario.PROPIETARIO);
        List<Finca> result = this.findWithCriteria(crit);

        Criteria crit2 = new Criteria(this);
        crit2.addWhereEquals(FincaTable.getCurrent().columnUserId, userId);

        List<Finca> fincasSelectedUser = this.findWithCriteria(crit2);
        for (Finca finca : fincasSelectedUser) {
            if (!result.contains(finca)) {
                result.add(finca);
            }
        }
        return result;
    }

}
