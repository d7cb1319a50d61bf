package com.zenmeren.controlganadero.webservice.exportanimalprofile;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.webservice.base.BaseResponse;
import com.zenmeren.controlganadero.webservice.base.JsonResources;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response from Export Animal Profile request. It receives the URL of the exported profile
 */
public class ExportAnimalProfileResponse extends BaseResponse {

    /**
     * Stays null until a successful parse. After one it is never null, since optString returns an
     * empty string when 'url' is missing.
     */
    private String mUrl;

    /**
     * Constructor with params
     *
     * @param json - JSON sent in the response
     */
    public ExportAnimalProfileResponse(JSONObject json) {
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
        // The presence of an 'errorMessage' key marks failure, whatever its value, and mUrl is
        // then left unset.
        if (jsonToParse.has(JsonResources.ERROR_MESSAGE)) {
            //If response fails, we get the error message
            setSuccess(false);
            setErrorMessage(jsonToParse.optString(JsonResources.ERROR_MESSAGE, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO)));

        } else {
            setSuccess(true);
            mUrl = jsonToParse.optString("url");
        }
    }

    public String getUrl() {
        return mUrl;
    }
}
