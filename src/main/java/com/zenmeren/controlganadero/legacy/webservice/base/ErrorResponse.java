/*
 * Response built from a flag and message instead of JSON, used for failures found before any reply
 * is parsed.
 */
package com.zenmeren.controlganadero.legacy.webservice.base;

import org.json.JSONException;

public class ErrorResponse extends BaseResponse {
    public ErrorResponse(final boolean success, final String errorMessage) {
        super(success, errorMessage);
    }

    @Override
    protected void parse(final Object data) throws JSONException {

    }
}
