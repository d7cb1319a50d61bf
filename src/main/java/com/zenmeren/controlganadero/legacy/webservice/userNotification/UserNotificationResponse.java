/*
 * Parses a notifications reply in its constructor into either an error state or a list of
 * Notification objects. An error-message key marks failure with that message. Otherwise each
 * element of the required "notifications" array is copied field by field into a new Notification,
 * in array order.
 */
package com.zenmeren.controlganadero.legacy.webservice.userNotification;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.model.Notification;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseResponse;
import com.zenmeren.controlganadero.legacy.webservice.base.JsonResources;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserNotificationResponse extends BaseResponse {

    /**
     * Null after an error reply; on success it is filled in the same order as the array.
     */
    private ArrayList<Notification> mListNotifications;

    public UserNotificationResponse(JSONObject jsonObject) {
        super(jsonObject);

        try {
            parse(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void parse(Object json) throws JSONException {
        JSONObject jsonObject = (JSONObject) json;

        if (jsonObject.has(JsonResources.ERROR_MESSAGE)) {
            this.setSuccess(false);
            this.setErrorMessage(jsonObject.optString(JsonResources.ERROR_MESSAGE, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO)));

        } else {
            this.setSuccess(true);
            this.mListNotifications = new ArrayList<>();

            // Unlike the farms reply, this array is required: getJSONArray throws when it is
            // absent, and the constructor only prints the exception, leaving success true and the
            // list empty.
            JSONArray array = jsonObject.getJSONArray("notifications");
            for(int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                Notification n = new Notification();

                // The id is required as well, so an element without it throws and ends the loop,
                // keeping only the notifications read before it.
                n.setId(o.getLong("id"));
                if (o.has("timestamp")) {
                    // The timestamp is read as seconds and scaled to milliseconds, so 1500000000
                    // becomes 1500000000000; without a timestamp the date is left unset.
                    n.setDate(new Date(1000 * o.getLong("timestamp")));
                }
                // optString turns missing text fields into empty strings rather than null.
                n.setTitle(o.optString("title"));
                n.setMessage(o.optString("message"));
                n.setUrl(o.optString("url"));
                n.setImage(o.optString("image"));
                n.setType(o.optInt("type"));
                // optJSONObject gives null when the payload is absent or is not an object.
                n.setPayload(o.optJSONObject("payload"));

                // The related ids fall back to 0 when they are absent or not numeric.
                n.setFincaId( o.optInt("finca_id") );
                n.setAlertaAnimalId( o.optInt("alerta_animal_id") );
                n.setAnimalId( o.optInt("animal_id") );
                n.setEventoId( o.optInt("evento_id") );
                n.setVentaGanadoId( o.optInt("venta_ganado_id") );


                mListNotifications.add(n);
            }
        }
    }

    public ArrayList<Notification> getNotifications() {
        return mListNotifications;
    }
}
