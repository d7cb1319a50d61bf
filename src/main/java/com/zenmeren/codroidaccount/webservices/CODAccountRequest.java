package com.zenmeren.codroidaccount.webservices;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** The body of a call to the account service; the service adds the account's fields to it. */
public class CODAccountRequest {

    private final JSONObject body = new JSONObject();

    void putAll(JSONObject fields) throws JSONException {
        for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            body.put(key, fields.get(key));
        }
    }

    void put(String key, Object value) throws JSONException {
        body.put(key, value);
    }

    JSONObject getBody() {
        return body;
    }
}
