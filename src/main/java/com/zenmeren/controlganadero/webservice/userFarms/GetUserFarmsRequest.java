/*
 * Builds a POST request that asks the server for a user's farms, sending the current user's id, a
 * protected password and the given email as JSON fields, and names GetUserFarmsResponse as the
 * type for the reply.
 */
package com.zenmeren.controlganadero.webservice.userFarms;

import com.zenmeren.controlganadero.model.UserTable;
import com.zenmeren.controlganadero.utils.LoginUtils;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.zenmeren.controlganadero.webservice.base.BaseRequest;

public class GetUserFarmsRequest extends BaseRequest {

    public GetUserFarmsRequest(String email){

        super(GetUserFarmsResponse.class, "GET_USER_FARMS", POST, StaticResources.WS.getUrlGetUserFarms());

        // The id comes from the current user record when one exists, otherwise from the id kept by
        // the login utilities.
        addJSONContent("user_id",UserTable.getCurrentUser() != null? UserTable.getCurrentUser().getOid() : LoginUtils.getCurrentUserId());
        addJSONContent("password", LoginUtils.getCurrentUserPasswordProtected());
        addJSONContent("user_email", email);
    }
}
