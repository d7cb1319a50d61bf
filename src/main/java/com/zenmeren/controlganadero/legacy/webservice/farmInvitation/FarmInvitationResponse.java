/*
 * Parses the invitation service's reply. A reply with the error key yields a failed response with
 * a message. Otherwise the three ids in the reply are copied into fields through private setters.
 * Parsing happens once, in the constructor, and the getters only read what it stored.
 */
package com.zenmeren.controlganadero.legacy.webservice.farmInvitation;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseResponse;
import com.zenmeren.controlganadero.legacy.webservice.base.JsonResources;

import org.json.JSONException;
import org.json.JSONObject;

public class FarmInvitationResponse extends BaseResponse {
    /**
     * These stay null until a successful parse and are set together by it.
     */
    private Integer mInvitacionUsuarioId;
    private Integer mTrabajadorFincaId;
    private Integer mUserId;

    public FarmInvitationResponse(JSONObject response) {
        super(response);
        try {
            this.parse(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void parse(Object json) throws JSONException {
        JSONObject jsonResponse = (JSONObject) json;
        if (jsonResponse.has(JsonResources.ERROR_MESSAGE)) {
            this.setSuccess(false);
            this.setErrorMessage(jsonResponse.optString(JsonResources.ERROR_MESSAGE, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO)));
        } else {
            this.setSuccess(true);
            // optInt returns 0 for a missing or non-numeric field. A 0 id here therefore means the
            // reply lacked that value, not that parsing failed.
            this.setInvitacionUsuarioId(jsonResponse.optInt("invitacion_usuario_id"));
            this.setTrabajadorFincaId(jsonResponse.optInt("trabajador_finca_id"));
            this.setUserId(jsonResponse.optInt("user_id"));
        }
    }

    private void setInvitacionUsuarioId(int invitacionUsuarioId) {
        mInvitacionUsuarioId = invitacionUsuarioId;
    }

    private void setTrabajadorFincaId(int trabajadorFincaId) {
        mTrabajadorFincaId = trabajadorFincaId;
    }

    private void setUserId(int userId) {
        mUserId = userId;
    }

    public Integer getInvitacionUsuarioId() {
        return mInvitacionUsuarioId;
    }

    public Integer getTrabajadorFincaId() {
        return mTrabajadorFincaId;
    }

    public Integer getUserId() {
        return mUserId;
    }
}
