/*
 * A response built from a success flag and a message alone, with no JSON. parse does nothing
 * because there is no data to read. BaseService uses it to report failures to listeners.
 */
package com.zenmeren.controlganadero.webservice.base;

import org.json.JSONException;

public class ErrorResponse extends BaseResponse {


    public ErrorResponse(boolean success, String errorMessage) {
        super(success, errorMessage);
    }

    @Override
    protected void parse(Object object) throws JSONException {
    }
}
