/*
 * Reads the number of animals from an accept-sale reply. The base constructor already calls parse
 * with the reply's "data" value when the code is SUCCESS. The constructor here then calls parse
 * again on the whole reply, so num_animales is read from whichever object holds it.
 */
package com.zenmeren.controlganadero.webservice.acceptSoldAnimals;

import com.zenmeren.controlganadero.webservice.base.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class AcceptSoldAnimalsResponse extends BaseResponse {

    /**
     * This field has no initializer, so the value set by parse during the super constructor
     * survives after super returns. An initializer would reset it to 0.
     */
    private int mNumAnimales;

    public AcceptSoldAnimalsResponse(JSONObject jsonObject) {
        super(jsonObject);
        try {
            if (isSuccess()) {
                parse(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Esquema de respuesta.
     * {
     * "code": String,
     * "errorMessage": String,
     * "data" : {
     * "num_animales": Number //formato numerico
     * },
     * }
     */

    @SuppressWarnings("unchecked")
    @Override
    protected void parse(Object object) throws JSONException {
        this.setSuccess(true);

        JSONObject json = (JSONObject) object;
        // The has check lets the second parse, on the outer reply that lacks this key, leave the
        // earlier value alone. optInt gives 0 for a non-numeric value.
        if(json.has("num_animales")) {
            mNumAnimales = json.optInt("num_animales",0);
        }

    }

    public int getNumAnimales(){
        return mNumAnimales;
    }
}
