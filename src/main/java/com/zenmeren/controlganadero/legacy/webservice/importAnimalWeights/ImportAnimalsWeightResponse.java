package com.zenmeren.controlganadero.legacy.webservice.importAnimalWeights;

import com.zenmeren.controlganadero.legacy.webservice.base.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ImportAnimalsWeightResponse extends BaseResponse {

    public ImportAnimalsWeightResponse(JSONObject response) {
        super(response);
        // Success is set unconditionally. This response carries no data, so whatever body the
        // server returns is accepted.
        this.setSuccess(true);
    }

    @Override
    protected void parse(Object json) throws JSONException {
        /*
            Este metodo no deberia tener ningun dato en esta response sobre los datos sincronizados
         */
    }

}
