/*
 * Turns the JSON reply of the user-farms request into a success flag with an error message, or
 * into a list of UserFarm objects. The constructor runs parse itself and only prints a
 * JSONException, so a malformed reply does not reach the caller as an exception.
 */
package com.zenmeren.controlganadero.webservice.userFarms;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.webservice.base.BaseResponse;
import com.zenmeren.controlganadero.webservice.base.JsonResources;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetUserFarmsResponse extends BaseResponse{

    /**
     * Stays null when the reply carried an error message, so callers should check success before
     * reading it.
     */
    private ArrayList<UserFarm> mFarms;

    public GetUserFarmsResponse(JSONObject jsonObject){
        super(jsonObject);

        try{
            parse(jsonObject);
        }catch (JSONException ex){
            ex.printStackTrace();
        }
    }

    @Override
    protected void parse(Object object) throws JSONException {
        JSONObject jsonObject = (JSONObject)object;

        // The mere presence of the error key marks failure; the translated generic error text is
        // the fallback for its value.
        if(jsonObject.has(JsonResources.ERROR_MESSAGE)){
            setSuccess(false);
            setErrorMessage(jsonObject.optString(JsonResources.ERROR_MESSAGE, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO)));
        }
        else{
            setSuccess(true);

            mFarms = new ArrayList<>();

            // A success reply without "fincas" yields an empty list rather than null.
            if(jsonObject.has("fincas")){
                JSONArray jsonFarms = jsonObject.getJSONArray("fincas");

                for(int i = 0; i < jsonFarms.length(); i++){
                    // A non-object entry throws here, and the farms added before it stay in the
                    // list.
                    JSONObject jsonFarm = jsonFarms.getJSONObject(i);

                    UserFarm userFarm = new UserFarm(jsonFarm);

                    mFarms.add(userFarm);
                }
            }
        }
    }

    public ArrayList<UserFarm> getFarms() {
        return mFarms;
    }
}
