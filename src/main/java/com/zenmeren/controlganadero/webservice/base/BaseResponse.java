/*
 * Base class for parsed replies. It reads the envelope with "code", "errorMessage" and "data",
 * sets success when the code equals SUCCESS, and passes the data value to the subclass's parse.
 * The two-argument constructor builds a result without JSON, as ErrorResponse does.
 */
package com.zenmeren.controlganadero.webservice.base;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseResponse {

    private boolean success;
    private String errorMessage;

    public BaseResponse(boolean success, String errorMessage) {
        this.success = success;
        this.errorMessage = errorMessage;
    }

    public BaseResponse(JSONObject jsonObject) {
        // The message is read before the code, so it is kept on ERROR replies too.
        if(jsonObject.has(JsonResources.ERROR_MESSAGE)){
            this.errorMessage = jsonObject.optString(JsonResources.ERROR_MESSAGE);
        }
        try{
            // getString throws when "code" is missing. Control then lands in the catch, which
            // marks failure and replaces the message with the exception text. The same happens for
            // a JSONException thrown by parse.
            success = JsonResources.Code.SUCCESS.equals(jsonObject.getString(JsonResources.CODE));
            if(success && jsonObject.has(JsonResources.DATA)){
                // parse runs inside this constructor, before subclass field initializers run. A
                // value stored in a subclass field that has an initializer is therefore
                // overwritten afterwards.
                parse(jsonObject.get(JsonResources.DATA));
            }
        }
        catch(JSONException je){
            LogUtils.e(je.getMessage());
            success = false;
            errorMessage = je.getMessage();
        }
    }

    protected abstract void parse(Object object) throws JSONException;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMessage() {
        // Falls back to the translated generic error text when the message is null or empty.
        if(!StringUtils.isEmpty(errorMessage)) {
            return errorMessage;
        }
        return I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION);
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
