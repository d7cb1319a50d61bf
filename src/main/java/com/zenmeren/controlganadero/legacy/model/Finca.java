/*
 * Extends the farm entity with ownership checks, worker and invitation queries, and getters that
 * are safe to display. Ownership compares the stored userId with LoginUtils' current user.
 * isCurrentUserOwner also counts TrabajadorFinca links of type PROPIETARIO. Lookups build Criteria
 * against each table's static getCurrent instance, so those tables must already be constructed.
 * Several getters replace null base values with 0 or placeholder objects so callers can read them
 * without null checks.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.demo.DemoFarmDecorator;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.List;

public class Finca extends BaseFinca {

    public Finca() {
        super();
    }

    /**
     * The Criteria is always built, but || short-circuits, so the count query runs only when this
     * farm's stored userId is not the current user's id.
     */
    public boolean isCurrentUserOwner() {

        //es owner si es el propietario de la finca o un trabajador de la finca con tipo de usuario 2
        Criteria criteria = new Criteria(TrabajadorFincaTable.getCurrent());
        criteria.addWhereEquals(TrabajadorFincaTable.getCurrent().columnFincaId,getOid());
        criteria.addWhereEquals(TrabajadorFincaTable.getCurrent().columnTipoUsuarioId,TipoUsuario.PROPIETARIO);
        criteria.addWhereEquals(TrabajadorFincaTable.getCurrent().columnUserId,LoginUtils.getCurrentUserId());
        return (this.getUserId().equals(LoginUtils.getCurrentUserId()) ||
                TrabajadorFincaTable.getCurrent().countWithCriteria(criteria) > 0);
    }

    /**
     * FincaTable.getSelectedFarm can change the cached selection: when the cached id matches no
     * farm, the first farm becomes selected, so this can return true for that farm before any
     * explicit choice.
     */
    public boolean isSelected() {
        Finca bean = FincaTable.getSelectedFarm();
        if(bean!=null) {
            if(bean.getOid().equals(getOid())) return true;
        }
        return false;
    }

    /**
     * Users are reached by joining through TrabajadorFinca to this farm, and the current user is
     * filtered out, so the list holds every other user linked to the farm.
     */
    public List<User> getWorkers() {
        Criteria criteria = new Criteria(UserTable.getCurrent());
        criteria.addInnerJoin(TrabajadorFincaTable.getCurrent().userRelationship);
        criteria.addInnerJoin(FincaTable.getCurrent().trabajadoresFincasRelationship);
        criteria.addWhereNotEquals(UserTable.getCurrent().columnOid,LoginUtils.getCurrentUserId());
        criteria.addWhereEquals(FincaTable.getCurrent().columnOid,getOid());
        return UserTable.getCurrent().findWithCriteria(criteria);
    }

    /**
     * Returns every invitation row whose finca id is this farm's oid, queried again on each call.
     */
    @Override
    public ArrayList<InvitacionUsuario> getInvitacionesUsuario() {
        Criteria criteria = new Criteria(InvitacionUsuarioTable.getCurrent());
        criteria.addWhereEquals(InvitacionUsuarioTable.getCurrent().columnFincaId,this.getOid());
        return InvitacionUsuarioTable.getCurrent().findWithCriteria(criteria);
    }

    /**
     * The primitive array is boxed into a List<Long> because addWhereInListLong takes a list; the
     * result holds this farm's link rows whose user is in that list.
     */
    public List<TrabajadorFinca> getTrabajadoresFincaForUserIds(long[] userIds) {
        ArrayList<Long> list = new ArrayList<>();
        for (long s : userIds) {
            list.add(s);
        }

        Criteria criteria = new Criteria(TrabajadorFincaTable.getCurrent());
        criteria.addInnerJoin(UserTable.getCurrent().trabajadoresFincasRelationship);
        criteria.addInnerJoin(FincaTable.getCurrent().trabajadoresFincasRelationship);
        criteria.addWhereInListLong(UserTable.getCurrent().columnOid,list);
        criteria.addWhereEquals(FincaTable.getCurrent().columnOid,getOid());
        return TrabajadorFincaTable.getCurrent().findWithCriteria(criteria);
    }


    /**
     * A missing stored value is returned as 0f instead of null.
     */
    @Override
    public Float getCapacidadCarga() {
        Float baseObject = super.getCapacidadCarga();
        return baseObject == null ? 0f : baseObject.floatValue();
    }

    /**
     * Animals per unit of ganadería area, e.g. 50 animals over an area of 25 gives 2.0; a null or
     * non-positive area returns 0, so no division by zero happens. The animal count comes from
     * countFromCurrentFarm, not from a query on this farm's oid.
     */
    public Float getCapacidadCargaCalculated() {
        Float retorno = 0f;
        Float areaGanaderia = this.getAreaGanaderia();
        if(areaGanaderia != null && this.getAreaGanaderia()>0) {
            float totalAnimales = AnimalTable.getCurrent().countFromCurrentFarm();
            areaGanaderia = this.getAreaGanaderia();
            Float capacidadCarga = totalAnimales / areaGanaderia;
            if(capacidadCarga!=null) retorno = capacidadCarga.floatValue();
        }
        return retorno;
    }

    /**
     * When no area is set, returns a new anonymous Area whose getNombre yields "???", so callers
     * can show a name without a null check; a fresh placeholder is created on each call.
     */
    @Override
    public Area getArea() {
        Area baseObject = super.getArea();
        return baseObject == null ? new Area() {
            public String getNombre() {
                return "???";
            }
        } : baseObject;
    }

    /**
     * Same placeholder pattern as getArea: a null purpose becomes an anonymous PropositoFinca
     * named "???".
     */
    @Override
    public PropositoFinca getPropositoFinca() {
        PropositoFinca baseObject = super.getPropositoFinca();
        return baseObject == null ? new PropositoFinca() {
            public String getNombre() {
                return "???";
            }
        } : baseObject;
    }

    /**
     * Checks only the stored owner id, unlike isCurrentUserOwner, which also accepts PROPIETARIO
     * worker links.
     */
    public boolean isUserOwner(Long userId) {
        return this.getUserId().equals(userId);
    }

    /**
     * String.replace removes every occurrence of the country prefix before trimming, e.g. "+34
     * 612" with prefix "+34" becomes "612"; an empty phone gives "".
     */
    public String getPhoneWithoutPrefix() {
        String retorno = "";
        if(!StringUtils.isEmpty(this.getTelefono())) {
            if(this.getPais()!=null && this.getPais().getPrefijo()!=null) {
                retorno = this.getTelefono().replace(this.getPais().getPrefijo(),"").trim();
            }else{
                retorno = this.getTelefono().trim();
            }
        }
        return retorno;
    }

    /**
     * Callers get the name after DemoFarmDecorator.getDisplayFarmName, not the raw stored value;
     * FincaTable.findOneWithFinca matches on this returned value.
     */
    @Override
    public String getNombre() {
        return DemoFarmDecorator.getDisplayFarmName(super.getNombre());
    }

    /**
     * Same as getNombre for the abbreviation, through getDisplayFarmAbbreviateName.
     */
    @Override
    public String getAbreviacion() {
        return DemoFarmDecorator.getDisplayFarmAbbreviateName(super.getAbreviacion());
    }

}
