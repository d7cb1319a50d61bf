/*
 * Builds a POST request to the user-farms URL, tagged GET_USER_FARMS, whose reply is parsed as
 * GetUserFarmsResponse; it sends the caller's id, protected password and the given email as JSON
 * fields.
 */
package com.zenmeren.controlganadero.legacy.webservice.userFarms;

import com.zenmeren.controlganadero.legacy.model.UserTable;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseRequest;

public class GetUserFarmsRequest extends BaseRequest {

    public GetUserFarmsRequest(String userEmail){
        super(GetUserFarmsResponse.class, "GET_USER_FARMS", POST, StaticResources.WS.getUrlGetUserFarms());
        // The id comes from the current UserTable user when there is one; otherwise LoginUtils
        // supplies it.
        addJSONContent("user_id", UserTable.getCurrentUser() != null?UserTable.getCurrentUser().getOid():LoginUtils.getCurrentUserId());
        addJSONContent("password", LoginUtils.getCurrentUserPasswordProtected());
        addJSONContent("user_email", userEmail);
    }


}
