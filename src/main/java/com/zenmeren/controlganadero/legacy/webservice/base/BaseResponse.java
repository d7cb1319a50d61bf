/*
 * Base for parsed web service replies: the envelope's code decides success, and on success the
 * subclass's parse receives the data member.
 */
package com.zenmeren.controlganadero.legacy.webservice.base;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseResponse {

    private boolean success;
    private String errorMessage;

    public BaseResponse(final boolean success, final String errorMessage) {
        this.success = success;
        this.errorMessage = errorMessage;
    }


    public BaseResponse(final JSONObject jsonResponse) {
        // The message is read before the code check so a failed reply keeps the server's text.
        if(jsonResponse.has(JsonResources.ERROR_MESSAGE)){
            errorMessage = jsonResponse.optString(JsonResources.ERROR_MESSAGE);
        }

        try {
            // A missing code throws here, turning the reply into a failure carrying the
            // exception's message.
            success = JsonResources.Code.SUCCESS.equals(jsonResponse.getString(JsonResources.CODE));
            if  (success) {
                if(jsonResponse.has(JsonResources.DATA)){
                    // Runs before the subclass's own field initializers, which would overwrite
                    // anything parse sets in a field that has one.
                    parse(jsonResponse.get(JsonResources.DATA));
                }

            }
        } catch (JSONException e) {
            LogUtils.e(e.getMessage());
            success = false;
            errorMessage = e.getMessage();
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMessage() {
        // Falls back to the translated generic error text when no message was set or it is empty.
        return !StringUtils.isEmpty(errorMessage) ? errorMessage : I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION);
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    protected abstract void parse(Object data) throws JSONException;
}
