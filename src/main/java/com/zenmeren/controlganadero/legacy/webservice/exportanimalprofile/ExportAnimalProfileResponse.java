/*
 * Turns the export service's JSON reply into either an error message or a URL. The constructor
 * runs parse once. A reply containing the error key marks failure, and any other reply marks
 * success and stores the url field. getUrl later hands that URL out with its scheme raised to
 * https.
 */
package com.zenmeren.controlganadero.legacy.webservice.exportanimalprofile;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseResponse;
import com.zenmeren.controlganadero.legacy.webservice.base.JsonResources;

import org.json.JSONException;
import org.json.JSONObject;

public class ExportAnimalProfileResponse extends BaseResponse {
    private String mUrl;

    public ExportAnimalProfileResponse(JSONObject response) {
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
            // optString yields an empty string when url is absent, so mUrl holds a string after a
            // successful parse.
            this.mUrl = jsonResponse.optString("url");
        }
    }

    public String getUrl(){
        // Upgrade only the scheme so URLs already using https stay intact
        return mUrl.replaceFirst("^http://", "https://");
    }
}
