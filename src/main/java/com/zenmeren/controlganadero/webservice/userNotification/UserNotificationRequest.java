/*
 * Builds a POST request for the current user's notifications, sending the selected farm's id when
 * a farm is selected, plus the user's id and protected password.
 */
package com.zenmeren.controlganadero.webservice.userNotification;

import com.zenmeren.controlganadero.model.FincaTable;
import com.zenmeren.controlganadero.model.UserTable;
import com.zenmeren.controlganadero.utils.LoginUtils;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.zenmeren.controlganadero.webservice.base.BaseRequest;

public class UserNotificationRequest extends BaseRequest
{
    //region Constructor
    public UserNotificationRequest()
    {
        super(UserNotificationResponse.class,"NOTIFICATION_SERVICE",POST, StaticResources.WS.getUrlWsUserNotifications());

        // Without a selected farm the finca_id field is simply left out.
        if (FincaTable.getSelectedFarm()!=null)
        {
            addJSONContent("finca_id", FincaTable.getSelectedFarm().getOid());
        }

        // If reading the current user fails, for instance when there is none, the exception is
        // printed and the request is still built without these fields.
        try
        {
            addJSONContent("user_id", UserTable.getCurrentUser().getOid());
            addJSONContent("password", LoginUtils.getCurrentUserPasswordProtected());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    //endregion
}
