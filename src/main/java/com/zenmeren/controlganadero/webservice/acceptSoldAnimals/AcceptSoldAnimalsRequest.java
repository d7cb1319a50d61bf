/*
 * Builds the POST request that accepts a livestock sale. The JSON body carries the current user's
 * id, the protected password and the sale id. BaseService later parses the reply into
 * AcceptSoldAnimalsResponse through the class passed to the base constructor.
 */
package com.zenmeren.controlganadero.webservice.acceptSoldAnimals;

import com.zenmeren.controlganadero.model.UserTable;
import com.zenmeren.controlganadero.utils.LoginUtils;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.zenmeren.controlganadero.webservice.base.BaseRequest;

/**
 * POST
 * <p/>
 * Ejemplo de llamada:
 * {
 *   "user_id": "USER_ID",
 *   "password": "PASSWORD",
 *   "venta_ganado_id":1,
 * }
 */
public class AcceptSoldAnimalsRequest extends BaseRequest {

    public AcceptSoldAnimalsRequest(long saleId) {
        // The id string is what BaseService prints in its log lines. It is also the cache key,
        // since a POST request here is never cacheable.
        super(AcceptSoldAnimalsResponse.class, "GET_USER_FARMS", BaseRequest.POST, StaticResources.WS.getUrlAcceptSoldAnimals());
        // Añadimos el usuario actual
        addJSONContent("user_id", UserTable.getCurrentUser() != null ? UserTable.getCurrentUser().getOid() : LoginUtils.getCurrentUserId());
        addJSONContent("password", LoginUtils.getCurrentUserPasswordProtected());
        addJSONContent("venta_ganado_id",saleId);
    }
}
