/*
 * Event table that creates events with defaults and lists the events of the selected farm.
 * createNewObject stamps the current date, and createEventWithDefaultData builds on it by adding
 * the selected farm, the current user and default repetition, reminder and audience types.
 * findAllOfUser narrows the farm's events by who the current user is, while findAllCurrentFarm
 * returns all of them. The static helpers and the queries go through CURRENT, so a table instance
 * must be constructed first.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.mdf.criteria.Criteria;
import com.zenmeren.mdf.criteria.Criterion;
import com.zenmeren.mdf.criteria.CriterionOperator;

import java.util.ArrayList;
import java.util.Date;

public class EventoTable extends BaseEventoTable {

	/*************************************************************************
	 * Variables del sistema (CURRENT es el singleton como atributo)
	 *************************************************************************/

	private static EventoTable CURRENT;

	/*************************************************************************
	 * getCurrent method declaration (acceder a las propiedades actuales)
	 *************************************************************************/

	public static EventoTable getCurrent () {
		return CURRENT;
	}
	/*************************************************************************
	 * Constructors and Initializing (Constructor de la clase)
	 *************************************************************************/

	public EventoTable () {
		super ();
		CURRENT = this; // Instancia actual
	}

	@Override
    public Evento createNewObject () {
        // Every new event, including those made by createEventWithDefaultData, is dated at the
        // moment of creation.
        Evento eventoNuevo = super.createNewObject();
        eventoNuevo.setFecha ( new Date () );
        return eventoNuevo;
    }

	// Crea un evento con los datos por defecto
	public static Evento createEventWithDefaultData() {
		// Goes through createNewObject so the current date is already set before the defaults
		// below are applied.
		Evento eventoNuevo = EventoTable.getCurrent ().createNewObject ();
		eventoNuevo.setFinca ( FincaTable.getSelectedFarm () );
		eventoNuevo.setUser ( UserTable.getCurrentUser ());
		eventoNuevo.setTipoRepeticionId ( TipoRepeticion.TODOS_LOS_DIAS );
		eventoNuevo.setTipoAvisoEventoId (TipoAvisoEvento.NO_TAREA);
		eventoNuevo.setTipoEventoUsuariosId (TipoEventoUsuario.A_TODOS);
		return eventoNuevo;
	}

	public ArrayList<Evento> findAllOfUser () {
		EventoTable currentTable = getCurrent();
		Criteria criteria = new Criteria ( currentTable);
		// With no selected farm no query runs and an empty list is returned.
		if ( FincaTable.getSelectedFarm() != null) {
            criteria.addWhereEquals ( currentTable.columnFincaId, FincaTable.getSelectedFarm().getOid() );
            User currentUser = UserTable.getCurrentUser();
            if (currentUser != null ) {
            	// Owners, and the case with no current user, get every event of the farm; other
            	// users are narrowed by their type.
            	if ( !currentUser.getIsOwnerOfCurrentFarm()) {
            		// Según el tipo de usuario se filtran los eventos visibles además de los propios
            		if (currentUser.getTipoUsuario().getOid().longValue() == TipoUsuario.TRABAJADOR) {
                        // Worker filter: the event is for everyone, for workers, or was created by
                        // this user; the three equalities are joined with OR and added as one
                        // condition next to the farm filter.
                        Criterion criterion = new Criterion();
                        criterion.setOperator ( CriterionOperator.OR );
                        criterion.addOperandEquals ( currentTable.columnTipoEventoUsuariosId, TipoEventoUsuario.A_TODOS );
                        criterion.addOperandEquals ( currentTable.columnTipoEventoUsuariosId, TipoEventoUsuario.A_TRABAJADORES );
                        criterion.addOperandEquals ( currentTable.columnUserId, currentUser.getOid() );
                        criteria.addWhere ( criterion );
                    } else if (currentUser.getTipoUsuario().getOid().longValue() == TipoUsuario.VETERINARIO) {
                        // The vet filter mirrors the worker one with A_VETERINARIOS in place of
                        // A_TRABAJADORES; any other user type gets no filter beyond the farm.
                        Criterion criterion = new Criterion();
                        criterion.setOperator( CriterionOperator.OR );
                        criterion.addOperandEquals ( currentTable.columnTipoEventoUsuariosId, TipoEventoUsuario.A_TODOS );
                        criterion.addOperandEquals ( currentTable.columnTipoEventoUsuariosId, TipoEventoUsuario.A_VETERINARIOS );
                        criterion.addOperandEquals ( currentTable.columnUserId, currentUser.getOid() );
                        criteria.addWhere ( criterion );
                    }
                }
            }
			return currentTable.findWithCriteria(criteria);
		}
		return new ArrayList<Evento>();
	}

    public ArrayList<Evento> findAllCurrentFarm() {
        Criteria criteria = new Criteria( EventoTable.getCurrent ());
        // Unlike findAllOfUser there is no null check here, so a farm must be selected; no
        // audience filter is applied.
        criteria.addWhereEquals( EventoTable.getCurrent().columnFincaId, FincaTable.getSelectedFarm().getOid() );
        return EventoTable.getCurrent ().findWithCriteria( criteria );
    }

}
