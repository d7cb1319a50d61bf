package com.zenmeren.controlganadero.legacy.webservice.importInfoAnimals;

import com.zenmeren.controlganadero.legacy.webservice.base.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ImportInfoAnimalsResponse extends BaseResponse {

    public ImportInfoAnimalsResponse(JSONObject response) {
        super(response);
        // Always successful: parse reads nothing, so the outcome never depends on the response
        // body.
        this.setSuccess(true);
    }

    @Override
    protected void parse(Object json) throws JSONException {
        /*
            Este metodo no deberia tener ningun dato en esta response sobre los datos sincronizados
         */
    }

}
