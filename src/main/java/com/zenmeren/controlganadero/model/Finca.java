/*
 * Farm model that answers ownership and selection questions for the logged-in user and fetches its
 * related workers, invitations and worker links through queries. Ownership and worker queries
 * compare against LoginUtils.getCurrentUserId, and selection compares against
 * FincaTable.getSelectedFarm. Several getters replace null with a default: 0 for the load
 * capacity, and for area and purpose a placeholder whose getNombre returns "???", so callers can
 * call getNombre without checking for null.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.utils.LoginUtils;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.List;

public class Finca extends BaseFinca {
    /*************************************************************************
     * Constructors and Initializing.
     *************************************************************************/

    public Finca() {
        super();

    }

    public boolean isCurrentUserOwner() {
        Criteria criteria = new Criteria( TrabajadorFincaTable.getCurrent() );
        criteria.addWhereEquals( TrabajadorFincaTable.getCurrent().columnFincaId, this.getOid() );
        criteria.addWhereEquals( TrabajadorFincaTable.getCurrent().columnTipoUsuarioId, TipoUsuario.PROPIETARIO);
        criteria.addWhereEquals( TrabajadorFincaTable.getCurrent().columnUserId, LoginUtils.getCurrentUserId() );
        // The creator check comes first, and because || short-circuits, the owner-link count only
        // runs when the farm's userId differs from the current user. getUserId must not be null.
        return ( this.getUserId ().equals(LoginUtils.getCurrentUserId ()) || TrabajadorFincaTable.getCurrent().countWithCriteria( criteria ) > 0);
    }

    public boolean isSelected() {
        Finca currentFinca =FincaTable.getSelectedFarm();
        if (currentFinca == null) return false;
        return (currentFinca.getOid().equals ( this.getOid () ));
    }

    /**
     * Users linked to this farm through TrabajadorFinca, with the logged-in user left out.
     */
    public List<User> getWorkers() {
        Criteria criteria = new Criteria( UserTable.getCurrent() );
        criteria.addInnerJoin( TrabajadorFincaTable.getCurrent().userRelationship );
        criteria.addInnerJoin( FincaTable.getCurrent().trabajadoresFincasRelationship );
        criteria.addWhereNotEquals( UserTable.getCurrent().columnOid,LoginUtils.getCurrentUserId());
        criteria.addWhereEquals( FincaTable.getCurrent().columnOid, this.getOid() );
        return UserTable.getCurrent().findWithCriteria( criteria );
    }

    @Override
    public ArrayList<InvitacionUsuario> getInvitacionesUsuario () {
        Criteria criteria = new Criteria( InvitacionUsuarioTable.getCurrent() );
        criteria.addWhereEquals( InvitacionUsuarioTable.getCurrent().columnFincaId, this.getOid() );
        return InvitacionUsuarioTable.getCurrent().findWithCriteria( criteria );
    }

    public List<TrabajadorFinca> getTrabajadoresFincaForUserIds (long[] userIds) {
        ArrayList<Long> listaIds = new ArrayList<>();
        // Copies the primitive array into a List<Long> because addWhereInListLong takes a list.
        for (long id : userIds) listaIds.add(id);
        Criteria criteria = new Criteria( TrabajadorFincaTable.getCurrent() );
        criteria.addInnerJoin( UserTable.getCurrent().trabajadoresFincasRelationship );
        criteria.addInnerJoin( FincaTable.getCurrent ().trabajadoresFincasRelationship );
        criteria.addWhereInListLong( UserTable.getCurrent ().columnOid,listaIds );
        criteria.addWhereEquals( TrabajadorFincaTable.getCurrent().columnFincaId, this.getOid() );
        return TrabajadorFincaTable.getCurrent().findWithCriteria( criteria );
    }

    @Override
    public Float getCapacidadCarga () {
        Float capacidadCarga = super.getCapacidadCarga ();
        return capacidadCarga == null ? 0.0f : capacidadCarga;
    }

    /**
     * Divides countFromCurrentFarm by the livestock area; e.g. 30 animals over an area of 12.5
     * gives 2.4. A null or non-positive area returns 0 instead of being used as the divisor.
     */
    public Float getCapacidadCargaCalculated () {
        Float capacidadCargaCalculated;
        if ( getAreaGanaderia () == null || getAreaGanaderia () <= 0) capacidadCargaCalculated = 0.0f;
        else {
            Float areaGanaderia = getAreaGanaderia ();
            capacidadCargaCalculated = AnimalTable.getCurrent ().countFromCurrentFarm () / areaGanaderia;
            if (capacidadCargaCalculated == null) capacidadCargaCalculated = 0.0f;
        }
        return capacidadCargaCalculated;
    }

    @Override
    public Area getArea () {
        Area area = super.getArea ();
        // Falls back to a new placeholder Area on each call, named "???"; getPropositoFinca below
        // follows the same pattern.
        if (area == null) area = new Area() {
			@Override
			public String getNombre () {
				return "???";
			}
		};

        return area;
    }

    @Override
    public PropositoFinca getPropositoFinca () {
        PropositoFinca propositoFinca = super.getPropositoFinca ();
        if ( propositoFinca == null ) propositoFinca = new PropositoFinca() {
			@Override
			public String getNombre () {
				return "???";
			}
		};
        return propositoFinca;
    }

    /**
     * Returns false for a null pUserId, since Long.equals(null) is false; this farm's userId must
     * not be null.
     */
    public boolean isUserOwner ( Long pUserId) {
		return this.getUserId ().equals ( pUserId );
	}

	public String getPhoneWithoutPrefix () {
        // Devuelve el teléfono sin el prefijo del país
        if ( !StringUtils.isEmpty ( this.getTelefono() )) {
			if ( this.getPais() != null && getPais().getPrefijo() != null ) {
				return ( this.getTelefono ().replace ( this.getPais().getPrefijo(), "" ).trim() );
			} else {
				return ( this.getTelefono().trim ());
			}
		} else {
			return "";
		}
	}
}
