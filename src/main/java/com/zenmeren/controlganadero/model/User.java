/*
 * Adapts the stored user record to the account interface and adds farm-aware rules for role,
 * ownership and premium status. Most answers depend on the farm selected in FincaTable and on
 * worker records in TrabajadorFincaTable, so the same user can report a different role or
 * ownership once the selected farm changes. The password hash normally comes from the stored
 * password. UserTable.getCurrentUser can instead inject a protected value through
 * setEncryptedPassword, and that value then takes precedence.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.codroidaccount.ICODAccountObject;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;

import java.util.Date;

public class User extends BaseUser implements ICODAccountObject {

    /**
     * Protected password set by setEncryptedPassword; while it is null, getEncryptedPassword
     * hashes the stored password instead.
     */
    private String mCurrentUserPasswordProtected;

    @Override
    public Long getUserId() {
        return getOid();
    }

    @Override
    public String getEncryptedPassword() {
        if(mCurrentUserPasswordProtected == null){
            // Without an injected value, the MD5 of the stored password is computed again on each
            // call.
            return MD5Utils.calculateMD5(StringUtils.getStringNullSafe(getPassword()));
        } else {
            return mCurrentUserPasswordProtected;
        }
    }

    /**
     * No hay facebook ID en el proyecto
     */
    @Override
    public String getFacebookId() {
        return null;
    }

    @Override
    public String getPhone() {
        // A user without an oid but with an email gets the translated TR_INVITACION_ENVIADA text
        // instead of a phone; otherwise a null phone becomes an empty string.
        if(getOid() == null && !StringUtils.isEmpty(getEmail())){
            return I18nUtils.getTranslatedResource(R.string.TR_INVITACION_ENVIADA);
        }
        return super.getPhone() == null ? "" : super.getPhone();
    }

    public boolean hasAnyFarm(){
        // True when the fincas collection has at least one entry; getIsOwner builds on this.
        return getFincas().size() > 0;
    }

    /**
     * Si no tiene fincas el tipo de usuario posible es cualquier perfil, luego seleccionamos el
     * perfil propietario
     */
    @Override
    public TipoUsuario getTipoUsuario() {
        // Resolution order: the owner of the selected farm gets the type whose codigo is "P". Next
        // comes the worker's type for the current farm, then the stored type, then "P" again. Last
        // is a placeholder named with the translated TR_SIN_DATOS text, so the result is never
        // null.
        if(FincaTable.getSelectedFarm() != null && FincaTable.getSelectedFarm().isUserOwner(getOid())){
            TipoUsuario pro =
                    TipoUsuarioTable.getCurrent().findOneWithColumn(TipoUsuarioTable.getCurrent().columnCodigo, "P");
            if(pro != null) return pro;
        }
        if(getOid() != null) {
            TrabajadorFinca trabajadorFinca = TrabajadorFincaTable.getUserAsWorkerForCurrentFarm(getOid());
            if (trabajadorFinca != null && trabajadorFinca.getTipoUsuario() != null) {
                return trabajadorFinca.getTipoUsuario();
            }
        }
        TipoUsuario tipoUsuario = super.getTipoUsuario();
        if(tipoUsuario != null) return tipoUsuario;
        TipoUsuario pro =
                TipoUsuarioTable.getCurrent().findOneWithColumn(TipoUsuarioTable.getCurrent().columnCodigo, "P");
        if(pro != null) return pro;
        return new TipoUsuario(){
            @Override
            public String getNombre() {
                return I18nUtils.getTranslatedResource(R.string.TR_SIN_DATOS);
            }
        };
    }

    @Override
    public String getLastName() {
        // Both a null last name and the literal text "null" are shown as an empty string.
        return (super.getLastName() == null || super.getLastName().equals("null")) ? "" : super.getLastName();
    }

    @Override
    public Boolean getIsOwner() {
        // A user with any farm counts as owner even when the stored flag is false; with a null
        // flag only hasAnyFarm decides.
        if(super.getIsOwner() == null) return hasAnyFarm();
        return super.getIsOwner() || hasAnyFarm();
    }

    public Boolean getIsOwnerOfCurrentFarm() {
        // False when no farm is selected; otherwise true only if the selected farm's user id
        // equals this user's oid.
        return (FincaTable.getSelectedFarm() == null) ?
                false:
                (FincaTable.getSelectedFarm().getUserId().equals(getOid()));
    }

    public Boolean getIsCreatorOfCurrentFarm() {
        return FincaTable.getSelectedFarm() == null ? false : (FincaTable.getSelectedFarm().getUserId().equals(getOid()));
    }

    public boolean isWorkingInAnyFarm(){
        // Counts worker records for this oid across all farms, not only the selected one.
        return TrabajadorFincaTable.getCurrent().findWithColumn(TrabajadorFincaTable.getCurrent().columnUserId, getOid()).size() > 0;
    }

    public void setEncryptedPassword(String encryptedPassword){
        mCurrentUserPasswordProtected = encryptedPassword;
    }


    public boolean isUserPro() {
        // Obtenemos la suscripcion del usuario
        SuscripcionUsuario suscripcionUsuario = SuscripcionUsuarioTable.getCurrent().getCurrentUserSuscription();
        if (suscripcionUsuario != null) {
            // Si tiene fecha de fin de suscripcion mayor que la fecha actual, entonces es PRO!
            if ((suscripcionUsuario.getFechaFin() != null) && suscripcionUsuario.getFechaFin().getTime() > (new Date()).getTime()) {
                return true;
            }
        }
        return false;
    }

    public boolean isUserInvitedByProUser(){
        if(isUserPro()) return true;
        // O bien somos PRO por invitacion, entonces su finca debe estar marcada a PRO
        Finca finca = FincaTable.getSelectedFarm();
        // A null isPremium flag counts as not premium.
        if (finca != null && finca.getIsPremium() != null && finca.getIsPremium()) {
              return true;
        }
        return false;

    }
}
