/*
 * Builds the POST request that invites an email address to a farm with a given user type. The
 * reply is a FarmInvitationResponse holding the new invitation's ids.
 */
package com.zenmeren.controlganadero.legacy.webservice.farmInvitation;

import com.zenmeren.controlganadero.legacy.model.UserTable;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseRequest;

public class FarmInvitationRequest extends BaseRequest {

    public FarmInvitationRequest(long fincaId, long tipoUsuarioId, String email) {
        super(FarmInvitationResponse.class, "INVITATION_SERVICE", POST, StaticResources.WS.getUrlWsSendFarmInvitation());
        // The sender is identified by the logged-in user's oid and protected password, both read
        // when the request is constructed.
        addJSONContent("user_id", UserTable.getCurrentUser().getOid());
        addJSONContent("password", LoginUtils.getCurrentUserPasswordProtected());
        addJSONContent("finca_id", fincaId);
        addJSONContent("tipo_usuario_id", tipoUsuarioId);
        addJSONContent("email", email);
    }
}
