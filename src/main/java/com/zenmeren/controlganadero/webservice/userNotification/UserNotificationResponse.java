/*
 * Turns the JSON reply of the notification request into a success flag with an error message, or
 * into a list of Notification objects. The constructor runs parse itself and only prints a
 * JSONException, so malformed input never reaches the caller as an exception.
 */
package com.zenmeren.controlganadero.webservice.userNotification;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.model.Notification;
import com.zenmeren.controlganadero.webservice.base.BaseResponse;
import com.zenmeren.controlganadero.webservice.base.JsonResources;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserNotificationResponse extends BaseResponse
{

    /**
     * Null after an error reply; otherwise holds every notification parsed before any failure.
     */
    private ArrayList<Notification> mListNotifications;

    //region Constructor

    public UserNotificationResponse(JSONObject jsonObject)
    {
        super(jsonObject);
        try
        {
            parse(jsonObject);
        }
        catch (JSONException je)
        {
            je.printStackTrace();
        }
    }

    //endregion

    //region BaseResponse
    @Override
    protected void parse(Object response) throws JSONException
    {
        JSONObject jsonObject = (JSONObject) response;

        if (jsonObject.has(JsonResources.ERROR_MESSAGE))
        {
            setSuccess(false);
            setErrorMessage(jsonObject.optString(JsonResources.ERROR_MESSAGE, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO)));
        }
        else
        {
            setSuccess(true);
            mListNotifications = new ArrayList<>();
            // Unlike the farms reply, this array is required: a missing "notifications" key throws
            // here, leaving the list empty.
            JSONArray jsonNotifications = jsonObject.getJSONArray("notifications");
            for (int i=0; i<jsonNotifications.length(); i++)
            {
                JSONObject jsonNotification = jsonNotifications.getJSONObject(i);

                Notification notification = new Notification();
                // The id is also required; a missing id stops parsing with the earlier
                // notifications kept.
                notification.setId(jsonNotification.getLong("id"));

                if (jsonNotification.has("timestamp"))
                {
                    // The server sends seconds and Date wants milliseconds, so 1500000000 becomes
                    // 1500000000000.
                    notification.setDate(new Date(jsonNotification.getLong("timestamp")*1000));
                }

                // The remaining fields are optional: missing strings become empty, a missing type
                // becomes 0 and a missing payload null.
                notification.setTitle(jsonNotification.optString("title"));
                notification.setMessage(jsonNotification.optString("message"));
                notification.setUrl(jsonNotification.optString("url"));
                notification.setImage(jsonNotification.optString("image"));
                notification.setType(jsonNotification.optInt("type"));
                notification.setPayload(jsonNotification.optJSONObject("payload"));

                // Related ids are read as ints, so an absent id shows as 0.
                notification.setFincaId(jsonNotification.optInt ("finca_id"));
                notification.setAlertaAnimalId(jsonNotification.optInt("alerta_animal_id"));
                notification.setAnimalId(jsonNotification.optInt("animal_id"));
                notification.setEventoId(jsonNotification.optInt("evento_id"));
                notification.setVentaGanadoId(jsonNotification.optInt("venta_ganado_id"));

                mListNotifications.add(notification);
            }
        }
    }
    //endregion

    //region Getters & Setters
    public ArrayList<Notification> getNotifications()
    {
        return mListNotifications;
    }
    //endregion
}
