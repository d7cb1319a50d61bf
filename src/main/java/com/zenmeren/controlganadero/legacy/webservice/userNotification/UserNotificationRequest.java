/*
 * Builds a POST request to the user-notifications URL, tagged NOTIFICATION_SERVICE, that expects a
 * UserNotificationResponse and sends the selected farm id along with the current user's id and
 * protected password.
 */
package com.zenmeren.controlganadero.legacy.webservice.userNotification;

import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.UserTable;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseRequest;

public class UserNotificationRequest extends BaseRequest {

    public UserNotificationRequest() {
        super(UserNotificationResponse.class, "NOTIFICATION_SERVICE", POST, StaticResources.WS.getUrlWsUserNotifications());

        //finca a la que está seleccionada
        if(FincaTable.getSelectedFarm() != null)
            addJSONContent("finca_id", FincaTable.getSelectedFarm().getOid());

        //añadir el contenido de utilidad del usuario
        try {
            // Any exception here is printed and swallowed. With no current user this line fails
            // first, so neither user_id nor password is added, and the request still goes out.
            addJSONContent("user_id", UserTable.getCurrentUser().getOid());
            addJSONContent("password", LoginUtils.getCurrentUserPasswordProtected());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
