/*
 * Marks every reply from the animals info import as a success. parse ignores the JSON, so no error
 * message is ever read from the body here.
 */
package com.zenmeren.controlganadero.webservice.importInfoAnimals;

import com.zenmeren.controlganadero.webservice.base.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ImportInfoAnimalsResponse extends BaseResponse {

    public ImportInfoAnimalsResponse(JSONObject json) {
        super(json);
        setSuccess(true);
    }

    @Override
    protected void parse(Object json) throws JSONException {

    }



}
