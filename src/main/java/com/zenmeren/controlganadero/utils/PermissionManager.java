/*
 * Decides what the logged-in user may do with animals and farm data. It combines the user's role
 * (TipoUsuario), ownership of the current farm, and the animal's health and sale state. Each
 * instance captures the current user once in mUser, while some checks also re-read
 * UserTable.getCurrentUser() on every call. Only grantActionAnimal explains a refusal with a
 * dialog; the other checks just return a boolean.
 */
package com.zenmeren.controlganadero.utils;

import android.content.Context;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.EstadoSalud;
import com.zenmeren.controlganadero.model.Finca;
import com.zenmeren.controlganadero.model.FincaTable;
import com.zenmeren.controlganadero.model.TipoUsuario;
import com.zenmeren.controlganadero.model.User;
import com.zenmeren.controlganadero.model.UserTable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PermissionManager {
    /**
     * Builds a new object on every call rather than sharing one, so mUser is re-read from
     * UserTable each time getInstance is used.
     */
    public static PermissionManager getInstance() {
        return new PermissionManager();
    }

    private PermissionManager() {

    }

    /**
     * SOURCE retention drops the annotation at compile time; it only marks which int constants the
     * action parameter takes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
        int VETERINARY_ACTION = 0;
        int REPRODUCTION_ACTION = 1;
        int PRODUCTION_ACTION = 2;
    }

    private User mUser = UserTable.getCurrentUser();

    /**
     * Returns true only when the action is allowed; otherwise it shows a translated dialog through
     * DialogUtils and returns false. A null animal or an unknown action returns false with no
     * dialog. The deceased check runs before the sold check, so an animal that is both gets only
     * the deceased message.
     */
    public boolean grantActionAnimal(Context context, Animal animal, @Action int action) {
        if (animal == null) {
            return false;
        }
        switch (action) {
            // Veterinary and reproduction actions first need canAddOrModifyData, then pass the
            // same deceased and sold checks as production.
            case Action.VETERINARY_ACTION:
            case Action.REPRODUCTION_ACTION:
                if (canAddOrModifyData()) {
                    if (animal.getEstadoSalud() != null && animal.getEstadoSalud().getOid().equals(EstadoSalud.ID_FALLECIIDA)) {
                        DialogUtils.showDialog(context, I18nUtils.getTranslatedResource(R.string.TR_VACA_FALLECIDA));
                        return false;
                    }
                    if (animal.getEstadoVentaAnimal() != null && animal.getEstadoVentaAnimal().isVendido()) {
                        DialogUtils.showDialog(context, I18nUtils.getTranslatedResource(R.string.TR_VACA_VENDIDA));
                        return false;
                    }
                    return true;
                } else {
                    DialogUtils.showDialog(context, I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_PERMISO));
                    return false;
                }
            // Production skips the role check, so any user may act on an animal that is neither
            // deceased nor sold.
            case Action.PRODUCTION_ACTION:
                if (animal.getEstadoSalud() != null && animal.getEstadoSalud().getOid().equals(EstadoSalud.ID_FALLECIIDA)) {
                    DialogUtils.showDialog(context, I18nUtils.getTranslatedResource(R.string.TR_VACA_FALLECIDA));
                    return false;
                }
                if (animal.getEstadoVentaAnimal() != null && animal.getEstadoVentaAnimal().isVendido()) {
                    DialogUtils.showDialog(context, I18nUtils.getTranslatedResource(R.string.TR_VACA_VENDIDA));
                    return false;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * A null health state makes the animal not sellable; otherwise it must not be deceased, and
     * mUser must own the selected farm.
     */
    public boolean canSoldAnimal(Animal animal) {
        return animal.getEstadoSalud() != null && !animal.getEstadoSalud().getOid().equals(EstadoSalud.ID_FALLECIIDA) && isCurrentSelectedFarmOwner();
    }

    /**
     * The role comes from mUser, but ownership is read from the current user at call time. A
     * worker, a veterinarian, or a null role or role id is refused. The three methods below repeat
     * this rule.
     */
    public boolean canEditBuyCattle() {
        return mUser.getTipoUsuario() != null
                && mUser.getTipoUsuario().getOid() != null
                && !mUser.getTipoUsuario().getOid().equals(TipoUsuario.TRABAJADOR)
                && !mUser.getTipoUsuario().getOid().equals(TipoUsuario.VETERINARIO)
                && UserTable.getCurrentUser().getIsOwnerOfCurrentFarm();
    }

    public boolean canEditSaleCattle() {
        return mUser.getTipoUsuario() != null
                && mUser.getTipoUsuario().getOid() != null
                && !mUser.getTipoUsuario().getOid().equals(TipoUsuario.TRABAJADOR)
                && !mUser.getTipoUsuario().getOid().equals(TipoUsuario.VETERINARIO)
                && UserTable.getCurrentUser().getIsOwnerOfCurrentFarm();
    }

    public boolean canRemoveVeterinaryData() {
        return mUser.getTipoUsuario() != null
                && mUser.getTipoUsuario().getOid() != null
                && !mUser.getTipoUsuario().getOid().equals(TipoUsuario.TRABAJADOR)
                && !mUser.getTipoUsuario().getOid().equals(TipoUsuario.VETERINARIO)
                && UserTable.getCurrentUser().getIsOwnerOfCurrentFarm();
    }

    public boolean canRemoveReproductiveData() {
        return mUser.getTipoUsuario() != null
                && mUser.getTipoUsuario().getOid() != null
                && !mUser.getTipoUsuario().getOid().equals(TipoUsuario.TRABAJADOR)
                && !mUser.getTipoUsuario().getOid().equals(TipoUsuario.VETERINARIO)
                && UserTable.getCurrentUser().getIsOwnerOfCurrentFarm();
    }

    /**
     * There are two routes: a current user who owns the current farm and is not a visitor passes;
     * failing that, any non-visitor mUser passes with no ownership check. A null role or role id
     * fails both routes.
     */
    public boolean canAddOrModifyData() {
        User user = UserTable.getCurrentUser();
        if (user != null && user.getIsOwnerOfCurrentFarm()
                && user.getTipoUsuario() != null
                && user.getTipoUsuario().getOid() != null
                && !user.getTipoUsuario().getOid().equals(TipoUsuario.VISITANTE)) {
            return true;
        } else {
            return mUser != null
                    && mUser.getTipoUsuario() != null
                    && mUser.getTipoUsuario().getOid() != null
                    && !mUser.getTipoUsuario().getOid().equals(TipoUsuario.VISITANTE);
        }
    }

    /**
     * Asks the selected farm itself through isUserOwner with mUser's oid, rather than the
     * getIsOwnerOfCurrentFarm flag; no selected farm gives false.
     */
    public boolean isCurrentSelectedFarmOwner() {
        Finca loginFarm = FincaTable.getSelectedFarm();
        return mUser != null && loginFarm != null && loginFarm.isUserOwner(mUser.getOid());
    }

    /**
     * Needs only farm ownership, with no role check.
     */
    public boolean canRemoveData() {
        return isCurrentSelectedFarmOwner();
    }
}
