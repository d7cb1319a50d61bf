/*
 * Builds the JSON POST body for the farm invitation web service in two forms: one constructor
 * sends an invitation to an email for a farm and user type, the other deletes an invitation by its
 * id. Both read the reply as a FarmInvitationResponse.
 */
package com.zenmeren.controlganadero.webservice.farmInvitation;

import com.zenmeren.controlganadero.model.UserTable;
import com.zenmeren.controlganadero.utils.LoginUtils;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.zenmeren.controlganadero.webservice.base.BaseRequest;

/**
 * Request to send an invitation to join a farm
 */
public class FarmInvitationRequest extends BaseRequest {

    /**
     * Constructor for sending a farm invitation
     */
    public FarmInvitationRequest(long farmId, long userType, String email) {
        // Sending and deleting share the service tag and the response class, and differ only in
        // URL and body fields. A current user must exist, since getOid is called on it directly.
        super(FarmInvitationResponse.class,"INVITATION_SERVICE", POST,StaticResources.WS.getUrlWsSendFarmInvitation());

        //Add user ID
        addJSONContent("user_id", UserTable.getCurrentUser().getOid());
        addJSONContent("password", LoginUtils.getCurrentUserPasswordProtected());
        addJSONContent("finca_id", farmId);
        addJSONContent("tipo_usuario_id", userType);
        addJSONContent("email", email);
    }

    /**
     * Constructor for deleting user invitations
     */
    public FarmInvitationRequest(long invitationId) {
        // Deleting needs no farm, user type or email, so only the credentials and the invitation
        // id are sent.
        super(FarmInvitationResponse.class,"INVITATION_SERVICE", "POST",StaticResources.WS.getUrlWsDeleteFarmInvitation());

        //Add user ID
        addJSONContent("user_id", UserTable.getCurrentUser().getOid());
        addJSONContent("password", LoginUtils.getCurrentUserPasswordProtected());
        addJSONContent("id", invitationId);


    }
}
