/*
 * Reads the reply to an accept-sold-animals call, keeping the number of animals the server
 * reports.
 */
package com.zenmeren.controlganadero.legacy.webservice.acceptSoldAnimals;

import com.zenmeren.controlganadero.legacy.webservice.base.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class AcceptSoldAnimalsResponse extends BaseResponse {

    private int mNumAnimales;

    public AcceptSoldAnimalsResponse(final JSONObject jsonResponse) {
        super(jsonResponse);
        try {
            // parse runs here on the whole reply after the base constructor already ran it on the
            // data member; the field has no initializer, so a count set in that first pass
            // survives unless the top level also has num_animales.
            if (isSuccess()) {
                parse(jsonResponse);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void parse(final Object jsonData) throws JSONException {
        setSuccess(true);
        final JSONObject jsonObject = (JSONObject)jsonData;
        // The count stays 0 when the key is absent, and optInt also gives 0 for a non-numeric
        // value.
        if (jsonObject.has("num_animales")) {
            mNumAnimales = jsonObject.optInt("num_animales", 0);
        }
    }

    public int getNumAnimales() {
        return mNumAnimales;
    }
}
