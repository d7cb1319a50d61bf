/*
 * Builds a POST request to the accept-sold-animals endpoint with a JSON body holding the user's
 * id, protected password and the sale id; BaseService sends it and builds an
 * AcceptSoldAnimalsResponse from the reply by reflection.
 */
package com.zenmeren.controlganadero.legacy.webservice.acceptSoldAnimals;

import com.zenmeren.controlganadero.legacy.model.UserTable;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseRequest;

public class AcceptSoldAnimalsRequest extends BaseRequest {
    public AcceptSoldAnimalsRequest(long ventaGanadoId){
        super(AcceptSoldAnimalsResponse.class, "GET_USER_FARMS", POST, StaticResources.WS.getUrlAcceptSoldAnimals());

        // Uses the oid of the current UserTable user when there is one, else the id LoginUtils
        // holds.
        addJSONContent("user_id", UserTable.getCurrentUser() != null ? UserTable.getCurrentUser().getOid() : LoginUtils.getCurrentUserId());
        addJSONContent("password", LoginUtils.getCurrentUserPasswordProtected());
        addJSONContent("venta_ganado_id", ventaGanadoId);
    }
}
