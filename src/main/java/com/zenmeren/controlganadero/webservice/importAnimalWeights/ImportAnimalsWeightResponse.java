/*
 * Treats every reply from the animal weights import as a success: the constructor sets success to
 * true and parse reads nothing from the JSON.
 */
package com.zenmeren.controlganadero.webservice.importAnimalWeights;

import com.zenmeren.controlganadero.webservice.base.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ImportAnimalsWeightResponse extends BaseResponse {

    public ImportAnimalsWeightResponse(JSONObject json) {
        super(json);
        setSuccess(true);
    }

    @Override
    protected void parse(Object json) throws JSONException {

    }
}
