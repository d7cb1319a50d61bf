/*
 * Table access for farm tasks. New tasks get the current date, and createEventWithDefaultData also
 * fills in the selected farm, the current user and default repetition, alert and audience.
 * findAllOfUser narrows the selected farm's tasks by the current user's type, while
 * findAllCurrentFarm returns all of them.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.mdf.criteria.Criteria;
import com.zenmeren.mdf.criteria.Criterion;
import com.zenmeren.mdf.criteria.CriterionOperator;

import java.util.ArrayList;
import java.util.Date;

public class EventoTable extends BaseEventoTable {

    private static EventoTable CURRENT;

    public static EventoTable getCurrent() {
        return CURRENT;
    }

    public EventoTable() {
        super();
        CURRENT = this;
    }

    @Override
    public Evento createNewObject() {
        Evento evento = super.createNewObject();
        // The default date is the moment of creation.
        evento.setFecha(new Date());
        return evento;
    }

    public static Evento createEventWithDefaultData() {
        // Goes through getCurrent(), so an EventoTable must have been constructed first; the farm
        // and user getters can return null, as findAllOfUser checks, and are stored as returned.
        Evento evento = getCurrent().createNewObject();
        evento.setFinca(FincaTable.getSelectedFarm());
        evento.setUser(UserTable.getCurrentUser());
        // Defaults are daily repetition, no task alert, and visible to all users.
        evento.setTipoRepeticionId(TipoRepeticion.TODOS_LOS_DIAS);
        evento.setTipoAvisoEventoId(TipoAvisoEvento.NO_TAREA);
        evento.setTipoEventoUsuariosId(TipoEventoUsuario.A_TODOS);
        return evento;
    }

    /**
     * Get all tasks of the selected farm visible to the user returned by
     * UserTable.getCurrentUser(); users who don't own the farm only see
     * the tasks meant for their user type and their own ones.
     *
     * @return ArrayList with the tasks (type Evento), empty if no farm is selected.
     */
    public ArrayList<Evento> findAllOfUser() {
        EventoTable eventoTable = getCurrent();
        Criteria criteria = new Criteria(eventoTable);
        if (FincaTable.getSelectedFarm() != null) {
            criteria.addWhereEquals(eventoTable.columnFincaId, FincaTable.getSelectedFarm().getOid());

            User currentUser = UserTable.getCurrentUser();
            // A null user, a farm owner, or a user type other than the two below gets every task
            // of the farm.
            if(currentUser != null && !currentUser.getIsOwnerOfCurrentFarm()){
                if(currentUser.getTipoUsuario().getOid().longValue() == TipoUsuario.TRABAJADOR){
                    // The OR group keeps tasks sent to everyone, sent to workers, or assigned to
                    // this user's id, and is added alongside the farm filter; a worker therefore
                    // does not see tasks sent only to vets.
                    Criterion criterion = new Criterion();
                    criterion.setOperator(CriterionOperator.OR);
                    criterion.addOperandEquals(eventoTable.columnTipoEventoUsuariosId,TipoEventoUsuario.A_TODOS);
                    criterion.addOperandEquals(eventoTable.columnTipoEventoUsuariosId,TipoEventoUsuario.A_TRABAJADORES);
                    criterion.addOperandEquals(eventoTable.columnUserId,currentUser.getOid());
                    criteria.addWhere(criterion);
                }else if(currentUser.getTipoUsuario().getOid().longValue() == TipoUsuario.VETERINARIO){
                    // Same as the worker case, with the veterinarian audience instead.
                    Criterion criterion = new Criterion();
                    criterion.setOperator(CriterionOperator.OR);
                    criterion.addOperandEquals(eventoTable.columnTipoEventoUsuariosId,TipoEventoUsuario.A_TODOS);
                    criterion.addOperandEquals(eventoTable.columnTipoEventoUsuariosId,TipoEventoUsuario.A_VETERINARIOS);
                    criterion.addOperandEquals(eventoTable.columnUserId,currentUser.getOid());
                    criteria.addWhere(criterion);
                }
            }

            return eventoTable.findWithCriteria(criteria);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Get all tasks of the selected farm
     *
     * @return ArrayList with all tasks (type Evento) of the selected farm.
     */
    public ArrayList<Evento> findAllCurrentFarm() {
        Criteria criteria = new Criteria(getCurrent());
        // Unlike findAllOfUser there is no null check, so this throws NullPointerException when no
        // farm is selected.
        criteria.addWhereEquals(getCurrent().columnFincaId, FincaTable.getSelectedFarm().getOid());
        return getCurrent().findWithCriteria(criteria);
    }
}
