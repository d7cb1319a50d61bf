package com.zenmeren.controlganadero.webservice.farmInvitation;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.webservice.base.BaseResponse;
import com.zenmeren.controlganadero.webservice.base.JsonResources;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response from the FarmInvitation request
 * It sends the Id of the user invitation, the Id of the user and the Id of the trabajador finca
 */
public class FarmInvitationResponse extends BaseResponse {

    /**
     * All three ids stay null on failure. After a success they are never null, as optInt yields 0
     * for a missing or non-numeric key.
     */
    private Integer mInvitacionUsuarioId;
    private Integer mTrabajadorFincaId;
    private Integer mUserId;

    /**
     * Constructor with params
     *
     * @param json - JSON sent in the response
     */
    public FarmInvitationResponse(JSONObject json) {
        super(json);
        try {
            parse(json);
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }


    /**
     * Parses the JSON and save it in the models
     *
     * @param json - JSON sent in the response
     * @throws JSONException
     */
    @Override
    protected void parse(Object json) throws JSONException {
        JSONObject jsonToParse = (JSONObject) json;
        // Any 'errorMessage' key, whatever its value, marks failure and leaves the ids untouched.
        if (jsonToParse.has(JsonResources.ERROR_MESSAGE)) {
            //If response fails, we get the error message
            setSuccess(false);
            setErrorMessage(jsonToParse.optString(JsonResources.ERROR_MESSAGE, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO)));

        } else {
            setSuccess(true);
            // A 0 here may mean the key was absent, which cannot be told apart from a real id of
            // 0.
            setInvitacionUsuarioId(jsonToParse.optInt("invitacion_usuario_id"));
            setTrabajadorFincaId(jsonToParse.optInt("trabajador_finca_id"));
            setUserId(jsonToParse.optInt("user_id"));
        }
    }

    /**
     * The setters take an int, so boxing can never store null.
     */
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
