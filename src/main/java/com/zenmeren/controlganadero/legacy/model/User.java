/*
 * Account entity that adapts BaseUser to ICODAccountObject and derives several values from other
 * tables' static instances and the currently selected farm. The password hash is either attached
 * from outside or computed from the stored password. The user type falls back through a chain of
 * lookups. Subscription and ownership checks read SuscripcionUsuarioTable, TrabajadorFincaTable
 * and FincaTable at call time, so their results follow the current selection and data.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.codroidaccount.ICODAccountObject;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;

import java.util.Date;

public class User extends BaseUser implements ICODAccountObject {

    /**
     * The hash attached by setEncryptedPassword. While it is null, getEncryptedPassword returns
     * the MD5 of getPassword, with null passed through getStringNullSafe first.
     */
    private String mCurrentUserPasswordProtected;

    @Override
    public Long getUserId() {
        return getOid();
    }

    @Override
    public String getEncryptedPassword() {
        return mCurrentUserPasswordProtected == null ?
                MD5Utils.calculateMD5(StringUtils.getStringNullSafe(getPassword())) :
                mCurrentUserPasswordProtected;
    }

    public void setEncryptedPassword(String encryptedPassword) {
        mCurrentUserPasswordProtected = encryptedPassword;
    }

    @Override
    public String getPhone() {
        // An unsaved user (null oid) that has an email shows the translated invitation text in
        // place of a phone; otherwise a null phone becomes "".
        if (getOid() == null && !StringUtils.isEmpty(getEmail())) {
            return I18nUtils.getTranslatedResource(R.string.TR_INVITACION_ENVIADA);
        }

        String phone = super.getPhone();
        if (phone == null) {
            phone = "";
        }
        return phone;
    }

    public boolean hasAnyFarm() {
        return getFincas().size() > 0;
    }

    @Override
    public TipoUsuario getTipoUsuario() {
        // The order of lookups is: the "P" type if this user owns the selected farm; then the
        // worker type for the current farm; then the base field; then the "P" type again. The last
        // fallback is a placeholder, so the result is never null.
        if (FincaTable.getSelectedFarm() != null && FincaTable.getSelectedFarm().isUserOwner(getOid())) {
            TipoUsuario tipoUsuario = TipoUsuarioTable.getCurrent().findOneWithColumn(TipoUsuarioTable.getCurrent().columnCodigo, "P");
            if (tipoUsuario != null) {
                return tipoUsuario;
            }
        }

        if (getOid() != null) {
            TrabajadorFinca trabajadorFinca = TrabajadorFincaTable.getUserAsWorkerForCurrentFarm(getOid());
            if (trabajadorFinca != null) {
                if (trabajadorFinca.getTipoUsuario() != null) {
                    return trabajadorFinca.getTipoUsuario();
                }
            }
        }
        TipoUsuario tipoUsuario = super.getTipoUsuario();
        if (tipoUsuario != null) {
            return tipoUsuario;
        }
        tipoUsuario = TipoUsuarioTable.getCurrent().findOneWithColumn(TipoUsuarioTable.getCurrent().columnCodigo, "P");
        if (tipoUsuario != null) {
            return tipoUsuario;
        }
        if (tipoUsuario == null) {
            // The placeholder overrides only getNombre, returning the translated TR_SIN_DATOS
            // text.
            tipoUsuario = new TipoUsuario() {
                @Override
                public String getNombre() {
                    return I18nUtils.getTranslatedResource(R.string.TR_SIN_DATOS);
                }
            };
        }
        return tipoUsuario;
    }

    @Override
    public String getLastName() {
        String lastName = super.getLastName();
        // The literal string "null" is treated the same as a missing last name.
        if (lastName == null || lastName.equals("null")) {
            lastName = "";
        }
        return lastName;
    }

    @Override
    public Boolean getIsOwner() {
        // A null flag falls back to hasAnyFarm; otherwise the user counts as owner if either the
        // flag or hasAnyFarm is true.
        if (super.getIsOwner() == null) {
            return hasAnyFarm();
        }
        return super.getIsOwner() || hasAnyFarm();
    }

    public Boolean getIsOwnerOfCurrentFarm() {
        Finca currentFarm = FincaTable.getSelectedFarm();
        if (currentFarm == null) {
            return false;
        }
        // Compares the selected farm's getUserId with this oid; with no selected farm the result
        // is false.
        return currentFarm.getUserId().equals(getOid());
    }

    public Boolean getIsCreatorOfCurrentFarm() {
        Finca currentFarm = FincaTable.getSelectedFarm();
        if (currentFarm == null) {
            return false;
        }
        // Performs the same comparison as getIsOwnerOfCurrentFarm.
        return currentFarm.getUserId().equals(getOid());
    }

    @Override
    public String getFacebookId() {
        return null;
    }

    public boolean isWorkingInAnyFarm() {
        // Counts TrabajadorFinca rows for this user across all farms, not only the selected one.
        return TrabajadorFincaTable.getCurrent().findWithColumn(TrabajadorFincaTable.getCurrent().columnUserId, getOid()).size() > 0;
    }

    public boolean isUserPro() {
        SuscripcionUsuario suscription = SuscripcionUsuarioTable.getCurrent().getCurrentUserSuscription();
        if (suscription == null) {
            return false;
        }
        // Pro only when an end date exists and is strictly later than now; an end date equal to
        // now counts as not pro.
        boolean isPro = suscription.getFechaFin() != null && suscription.getFechaFin().getTime() > new Date().getTime();
        return isPro;
    }

    public boolean isUserSubscriptionExpired() {
        SuscripcionUsuario suscription = SuscripcionUsuarioTable.getCurrent().getCurrentUserSuscription();
        // Expired means a subscription record exists but is not currently pro; a user with no
        // subscription is not expired.
        return !isUserPro() && suscription != null;
    }

    public boolean isUserInvitedByProUser() {
        // Pro users pass directly; otherwise the result is the selected farm's getIsPremium, where
        // a missing farm or a null flag gives false.
        if (isUserPro()) {
            return true;
        }
        Finca currentFarm = FincaTable.getSelectedFarm();
        if (currentFarm == null || currentFarm.getIsPremium() == null) {
            return false;
        }
        return currentFarm.getIsPremium();
    }
}
