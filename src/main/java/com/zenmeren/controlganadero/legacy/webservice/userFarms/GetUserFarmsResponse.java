/*
 * Parses a farms reply once, in the constructor, into either an error state or a list of UserFarm
 * objects. A reply holding the error-message key marks failure and stores that message; otherwise
 * success is set and the optional "fincas" array fills the list.
 */
package com.zenmeren.controlganadero.legacy.webservice.userFarms;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseResponse;
import com.zenmeren.controlganadero.legacy.webservice.base.JsonResources;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetUserFarmsResponse extends BaseResponse {

    /**
     * Stays null after an error reply, and is empty when success comes without a "fincas" array.
     */
    private ArrayList<UserFarm> mFarms;

    public GetUserFarmsResponse(JSONObject jsonObject) {
        super(jsonObject);
        try {
            parse(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void parse(Object json) throws JSONException {
        JSONObject jsonObject = (JSONObject) json;

        if (jsonObject.has(JsonResources.ERROR_MESSAGE)) {
            this.setSuccess(false);
            // optString falls back to the translated unexpected-error text only when the value is
            // missing or JSON null.
            this.setErrorMessage(jsonObject.optString(JsonResources.ERROR_MESSAGE, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO)));

        } else {
            this.setSuccess(true);
            this.mFarms = new ArrayList<>();

            // The array is optional here, so a reply with no "fincas" key counts as success with
            // zero farms.
            if (jsonObject.has("fincas")) {

                JSONArray array = jsonObject.getJSONArray("fincas");
                for ( int i=0; i < array.length();i++) {
                    UserFarm userFarm = new UserFarm(array.getJSONObject(i));
                    mFarms.add(userFarm);
                }
            }
        }
    }

    public ArrayList<UserFarm> getFarms() {
        return mFarms;
    }
}
