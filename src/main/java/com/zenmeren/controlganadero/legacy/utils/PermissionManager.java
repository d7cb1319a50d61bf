/*
 * Decides whether the current user may act on animals or change farm data, showing a translated
 * dialog when an animal action is refused. Each getInstance call builds a new manager that
 * captures the current user once; some checks use that captured user, others fetch the current
 * user again from UserTable. Role checks compare the user type's oid with TipoUsuario constants,
 * and ownership checks go through the current or the selected farm.
 */
package com.zenmeren.controlganadero.legacy.utils;

import android.content.Context;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.EstadoSalud;
import com.zenmeren.controlganadero.legacy.model.Finca;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.TipoUsuario;
import com.zenmeren.controlganadero.legacy.model.User;
import com.zenmeren.controlganadero.legacy.model.UserTable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PermissionManager {

    /**
     * Source-only annotation marking int parameters that must be one of these three constants; it
     * has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
        int VETERINARY_ACTION = 0;
        int REPRODUCTION_ACTION = 1;
        int PRODUCTION_ACTION = 2;
    }

    private User mUser;


    /**
     * Returns a new manager on every call, so a user change is seen by the next instance but not
     * by one already held.
     */
    public static PermissionManager getInstance() {
        return new PermissionManager();
    }

    private PermissionManager() {
        mUser = UserTable.getCurrentUser();
    }


    /**
     * A null animal or an unknown action returns false without a dialog.
     */
    public boolean grantActionAnimal(Context context, Animal animal, @Action int action) {
        if (animal == null)
            return false;

        switch (action) {
            // Production only needs the animal to be neither deceased nor sold; the deceased check
            // runs first, so a dead animal that was also sold shows the deceased message.
            case Action.PRODUCTION_ACTION:
                if (animal.getEstadoSalud() != null && animal.getEstadoSalud().getOid().equals(EstadoSalud.ID_FALLECIIDA)) {
                    DialogUtils.showDialog(context, I18nUtils.getTranslatedResource(R.string.TR_VACA_FALLECIDA));
                    return false;
                } else if (animal.getEstadoVentaAnimal() != null && animal.getEstadoVentaAnimal().isVendido()) {
                    DialogUtils.showDialog(context, I18nUtils.getTranslatedResource(R.string.TR_VACA_VENDIDA));
                    return false;
                }
                return true;
            case Action.REPRODUCTION_ACTION:
            case Action.VETERINARY_ACTION:
                // Reproduction and veterinary actions first need edit rights, then pass the same
                // deceased and sold checks as production.
                if (canAddOrModifyData()) {
                    if (animal.getEstadoSalud() != null && animal.getEstadoSalud().getOid().equals(EstadoSalud.ID_FALLECIIDA)) {
                        DialogUtils.showDialog(context, I18nUtils.getTranslatedResource(R.string.TR_VACA_FALLECIDA));
                        return false;
                    } else if (animal.getEstadoVentaAnimal() != null && animal.getEstadoVentaAnimal().isVendido()) {
                        DialogUtils.showDialog(context, I18nUtils.getTranslatedResource(R.string.TR_VACA_VENDIDA));
                        return false;
                    }
                    return true;
                } else {
                    DialogUtils.showDialog(context, I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_PERMISO));
                    return false;
                }
            default:
                return false;
        }
    }

    public boolean canSoldAnimal(Animal animal) {
        // A null health state also returns false, and ownership is tested on the selected farm.
        return animal.getEstadoSalud() != null && !animal.getEstadoSalud().getOid().equals(EstadoSalud.ID_FALLECIIDA) && isCurrentSelectedFarmOwner();
    }

    public boolean canEditBuyCattle() {
        // Needs a user type other than TRABAJADOR or VETERINARIO plus current-farm ownership by
        // the freshly fetched user; the three methods below repeat this exact condition.
        return mUser.getTipoUsuario() != null && mUser.getTipoUsuario().getOid() != null && !mUser.getTipoUsuario().getOid().equals(TipoUsuario.TRABAJADOR) && !mUser.getTipoUsuario().getOid().equals(TipoUsuario.VETERINARIO) && UserTable.getCurrentUser().getIsOwnerOfCurrentFarm();
    }

    public boolean canEditSaleCattle() {
        return mUser.getTipoUsuario() != null && mUser.getTipoUsuario().getOid() != null && !mUser.getTipoUsuario().getOid().equals(TipoUsuario.TRABAJADOR) && !mUser.getTipoUsuario().getOid().equals(TipoUsuario.VETERINARIO) && UserTable.getCurrentUser().getIsOwnerOfCurrentFarm();
    }

    public boolean canRemoveVeterinaryData() {
        return mUser.getTipoUsuario() != null && mUser.getTipoUsuario().getOid() != null && !mUser.getTipoUsuario().getOid().equals(TipoUsuario.TRABAJADOR) && !mUser.getTipoUsuario().getOid().equals(TipoUsuario.VETERINARIO) && UserTable.getCurrentUser().getIsOwnerOfCurrentFarm();
    }

    public boolean canRemoveReproductiveData() {
        return mUser.getTipoUsuario() != null && mUser.getTipoUsuario().getOid() != null && !mUser.getTipoUsuario().getOid().equals(TipoUsuario.TRABAJADOR) && !mUser.getTipoUsuario().getOid().equals(TipoUsuario.VETERINARIO) && UserTable.getCurrentUser().getIsOwnerOfCurrentFarm();
    }

    public boolean canAddOrModifyData(){
        User user = UserTable.getCurrentUser();
        // The first branch needs current-farm ownership and a non-VISITANTE type on the fetched
        // user; the second accepts the captured user on its type alone, with no ownership check.
        if (user != null && user.getIsOwnerOfCurrentFarm() && user.getTipoUsuario() != null && user.getTipoUsuario().getOid() != null && !user.getTipoUsuario().getOid().equals(TipoUsuario.VISITANTE))
            return true;
        else if (mUser != null && mUser.getTipoUsuario() != null && mUser.getTipoUsuario().getOid() != null && !mUser.getTipoUsuario().getOid().equals(TipoUsuario.VISITANTE))
            return true;
        else return false;
    }

    public boolean isCurrentSelectedFarmOwner() {
        Finca selectedFinca = FincaTable.getSelectedFarm();
        // Ownership is asked of the selected farm with the captured user's oid; a missing user or
        // farm gives false.
        return mUser != null && selectedFinca != null && selectedFinca.isUserOwner(mUser.getOid());
    }

    public boolean canRemoveData() {
        return isCurrentSelectedFarmOwner();
    }

}
