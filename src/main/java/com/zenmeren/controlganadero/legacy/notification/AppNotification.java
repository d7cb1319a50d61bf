/*
 * Models one push notification, built either from the push JSON payload or from Intent extras.
 * fillIntent writes it back to an Intent under the EXTRA_ keys, which the Intent constructor reads
 * again. getNotification builds the system notification whose tap opens SplashActivity carrying
 * those extras, and openNotification then switches farm or opens the event or animal screen.
 * Missing numeric ids are held as Long.MIN_VALUE and are not written to Intents. They read back as
 * Long.MIN_VALUE through the same default, so their absence survives the round trip.
 */
package com.zenmeren.controlganadero.legacy.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplicationCache;
import com.zenmeren.controlganadero.legacy.access.SplashActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.AnimalDetailsActivity;
import com.zenmeren.controlganadero.legacy.events.DetailEventTaskActivity;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.model.Finca;
import com.zenmeren.controlganadero.legacy.model.FincaTable;

import org.json.JSONException;
import org.json.JSONObject;

public class AppNotification {
    /**
     * Intent extra keys written by fillIntent and read by the Intent constructor;
     * EXTRA_NOTIFICATION_ACTION is instead the action of the broadcast Intent.
     */
    public static final String EXTRA_NOTIFICATION_TYPE = "EXTRA_NOTIFICATION_TYPE";
    public static final String EXTRA_NOTIFICATION_MESSAGE = "EXTRA_NOTIFICATION_MESSAGE";
    public static final String EXTRA_NOTIFICATION_URL = "EXTRA_NOTIFICATION_URL";
    public static final String EXTRA_NOTIFICATION_TITLE = "EXTRA_NOTIFICATION_TITLE";
    public static final String EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_ANIMAL_ID = "EXTRA_NOTIFICATION_ANIMAL_ID";
    public static final String EXTRA_NOTIFICATION_FARM_ID = "EXTRA_NOTIFICATION_FARM_ID";
    public static final String EXTRA_NOTIFICATION_VENTA_GANADO_ID = "EXTRA_NOTIFICATION_VENTA_GANADO_ID";
    public static final String EXTRA_NOTIFICATION_ACTION = "com.zenmeren.controlganadero.NOTIFY";
    public static final String EXTRA_NOTIFICATION_SHOW_MESSAGE = "EXTRA_NOTIFICATION_SHOW_MESSAGE";

    /**
     * Values of the "tp" payload key; they also act as channel ids and drive the switches in
     * openNotification and in the channel title and description.
     */
    public static final String TYPE_TEXT = "txt";
    public static final String TYPE_EVENT = "ev";
    public static final String TYPE_ALERT = "al";
    public static final String TYPE_NEW_ANIMAL = "nan";
    public static final String TYPE_REMOVE_ANIMAL = "ran";
    public static final String TYPE_MODIFY_ANIMAL = "man";
    public static final String TYPE_NEW_FINCA = "nf";
    public static final String TYPE_VENTA_GANADO = "vgp";

    private static final String NOTIFICATION_APS = "aps";
    private static final String NOTIFICATION_NOTIFICATION = "notification";
    /**
     * Keys the JSON constructor reads from the object it receives.
     */
    private static final String NOTIFICATION_ID = "id";
    private static final String NOTIFICATION_VENTA_GANADO_ID = "venta_ganado_id";
    private static final String NOTIFICATION_NID = "nid";
    private static final String NOTIFICATION_ANIMAL_ID = "aid";
    private static final String NOTIFICATION_FARM_ID = "fid";
    private static final String NOTIFICATION_MESSAGE = "alert";
    private static final String NOTIFICATION_URL = "url";
    private static final String NOTIFICATION_TITLE = "t";
    private static final String NOTIFICATION_TYPE = "tp";
    private static final String NOTIFICATION_SHOW_MESSAGE = "nsm";

    private String notificationType;
    private String message;
    private String url;
    private String title;
    private long id;
    private long animalId;
    private long farmId;
    private long ventaGanadoId;
    private boolean showMessage;

    /**
     * Null until the first generateNotificationId call and fixed afterwards; it is not carried
     * through Intents.
     */
    private Integer notificationId;

    /**
     * Missing type and message become empty strings, and a missing title becomes the translated
     * app name.
     */
    public AppNotification(JSONObject jsonObject) throws JSONException {
        // json del tipo
        // {"aps": {"notification": {"t": "Mensaje de prueba", "tp": "txt"}, "alert": "Knowing is half the battle"}}
        notificationType = jsonObject.has(NOTIFICATION_TYPE) ? jsonObject.getString(NOTIFICATION_TYPE) : "";
        title = jsonObject.has(NOTIFICATION_TITLE) ? jsonObject.getString(NOTIFICATION_TITLE) :	I18nUtils.getTranslatedResource(R.string.app_name);
        message = jsonObject.has(NOTIFICATION_MESSAGE) ? jsonObject.getString(NOTIFICATION_MESSAGE) : "";
        // optString returns an empty string when the key is absent, so a url from JSON is never
        // null and fillIntent always writes it.
        url = jsonObject.optString(NOTIFICATION_URL);

        // Example: {"tp":"vgp","id":7,"nid":12} gives ventaGanadoId 7 and id 12, while
        // {"tp":"ev","id":7} gives id 7 and leaves ventaGanadoId at Long.MIN_VALUE.
        if (notificationType.equals(TYPE_VENTA_GANADO)) {
            // Este tipo de notificacion contiene 'id' y el 'nid'
            // id -> es el id de la venta de ganado, para poder aceptarla en el appservice
            // nid -> es el id de la propia notificacion que hay que enviar al appservice para
            // marcarla como leida
            ventaGanadoId = jsonObject.optLong(NOTIFICATION_ID, Long.MIN_VALUE);
            id = jsonObject.optLong(NOTIFICATION_NID, Long.MIN_VALUE);
        } else {
            ventaGanadoId = Long.MIN_VALUE;
            id = jsonObject.optLong(NOTIFICATION_ID, Long.MIN_VALUE);
        }

        // optLong also falls back to Long.MIN_VALUE when the value cannot be read as a number.
        animalId = jsonObject.optLong(NOTIFICATION_ANIMAL_ID, Long.MIN_VALUE);
        farmId = jsonObject.optLong(NOTIFICATION_FARM_ID, Long.MIN_VALUE);
        // A missing "nsm" key means the message is shown.
        showMessage = jsonObject.optBoolean(NOTIFICATION_SHOW_MESSAGE, true);
    }

    /**
     * Reads back the extras that fillIntent writes. Unlike the JSON constructor, it leaves
     * notificationType and url null when their extras are absent, while message and title pass
     * through StringUtils.getStringNullSafe.
     */
    public AppNotification(Intent data) {
        notificationType = data.getStringExtra(EXTRA_NOTIFICATION_TYPE);
        url = data.getStringExtra(EXTRA_NOTIFICATION_URL);
        message = StringUtils.getStringNullSafe(data.getStringExtra(EXTRA_NOTIFICATION_MESSAGE));
        title = StringUtils.getStringNullSafe(data
                .getStringExtra(EXTRA_NOTIFICATION_TITLE));
        title = StringUtils.getStringNullSafe(data.getStringExtra(EXTRA_NOTIFICATION_TITLE));
        // getLongExtra returns Long.MIN_VALUE for the extras fillIntent skipped, which restores
        // the absent-id marker.
        id = data.getLongExtra(EXTRA_NOTIFICATION_ID, Long.MIN_VALUE);
        animalId = data.getLongExtra(EXTRA_NOTIFICATION_ANIMAL_ID, Long.MIN_VALUE);
        farmId = data.getLongExtra(EXTRA_NOTIFICATION_FARM_ID, Long.MIN_VALUE);
        ventaGanadoId = data.getLongExtra(EXTRA_NOTIFICATION_VENTA_GANADO_ID, Long.MIN_VALUE);
        showMessage = data.getBooleanExtra(EXTRA_NOTIFICATION_SHOW_MESSAGE, true);
    }

    /**
     * The broadcast Intent carries the action EXTRA_NOTIFICATION_ACTION and all the extras, with
     * show-message set to true.
     */
    public Intent getIntentForBroadcast(){
        Intent notifyIntent = new Intent(EXTRA_NOTIFICATION_ACTION);
        fillIntent(notifyIntent);
        return notifyIntent;
    }

    /**
     * Always writes show-message as true, whatever the parsed "nsm" value was.
     */
    public void fillIntent(Intent comeFromPushIntent) {
        fillIntent(comeFromPushIntent, true);
    }

    /**
     * The showMessage parameter shadows the field, so the extra written is the argument. Ids equal
     * to Long.MIN_VALUE and a null url are left out.
     */
    public void fillIntent(Intent comeFromPushIntent, boolean showMessage) {
        comeFromPushIntent.putExtra(EXTRA_NOTIFICATION_MESSAGE, message);
        comeFromPushIntent.putExtra(EXTRA_NOTIFICATION_TITLE, title);
        comeFromPushIntent.putExtra(EXTRA_NOTIFICATION_TYPE, notificationType);
        if(url!=null) {
            comeFromPushIntent.putExtra(EXTRA_NOTIFICATION_URL, url);
        }
        if (id != Long.MIN_VALUE) {
            comeFromPushIntent.putExtra(EXTRA_NOTIFICATION_ID, id);
        }
        if (animalId != Long.MIN_VALUE) {
            comeFromPushIntent.putExtra(EXTRA_NOTIFICATION_ANIMAL_ID, animalId);
        }
        if (farmId != Long.MIN_VALUE) {
            comeFromPushIntent.putExtra(EXTRA_NOTIFICATION_FARM_ID, farmId);
        }
        if (ventaGanadoId != Long.MIN_VALUE) {
            comeFromPushIntent.putExtra(EXTRA_NOTIFICATION_VENTA_GANADO_ID, ventaGanadoId);
        }
        comeFromPushIntent.putExtra(EXTRA_NOTIFICATION_SHOW_MESSAGE, showMessage);
    }

    public Notification getNotification(Context context){
        Intent openIntent = new Intent(context,SplashActivity.class);
        // If SplashActivity is already in the task, the activities above it are cleared and it
        // receives this Intent as a new Intent instead of starting a fresh instance.
        openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        fillIntent(openIntent);

        // The vibration pattern alternates off and on times in milliseconds: wait 500, vibrate
        // 100, pause 100, vibrate 250, pause 100. The channel id is the notification type, so each
        // type posts to its own channel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setColor(context.getResources().getColor(R.color.primary))
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setContentText(message)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setVibrate(new long[] { 500, 100, 100, 250, 100 })
                .setChannelId(getChannelId());

        // The cached id is the request code, so each AppNotification gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT only replaces the extras of an existing PendingIntent with the same
        // request code and Intent.
        PendingIntent pendingOpenIntent = PendingIntent.getActivity(context, generateNotificationId(), openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingOpenIntent);

        return builder.build();
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public long getVentaGanadoId() {
        return ventaGanadoId;
    }

    /**
     * Indica si se debe mostrar el mensaje de la notificacion
     */
    public boolean isShowMessage() {
        return showMessage;
    }

    /**
     * If is a text type and is only text (has not a url)
     */
    public boolean isOnlyText() {
        // True only for type "txt" with an empty url.
        return (TYPE_TEXT.equals(notificationType) && StringUtils.isEmpty(url));
    }

    /**
     * Computed once per instance from milliseconds since boot and then cached, so every call on
     * one instance returns the same value. The modulo keeps it within int range: after
     * 2,147,483,650 ms it gives 3. Two instances first asked within the same millisecond get the
     * same id.
     */
    public int generateNotificationId() {
        if (notificationId == null) {
            notificationId = (int) (SystemClock.elapsedRealtime() % Integer.MAX_VALUE);
            LogUtils.d("Notificacion ID:" + notificationId);
        }
        return notificationId;
    }

    public void openNotification(Context from) {
        Finca selectedFarm = FincaTable.getSelectedFarm();
        // Nothing happens without a farm id in the payload or without a selected farm.
        if (farmId==Long.MIN_VALUE || selectedFarm==null) {
            return;
        }

        // When the notification belongs to another farm, that farm becomes the selected one. The
        // app then restarts at DrawerActivity in a fresh task with the extras passed on and
        // show-message set to false, and no detail screen is opened.
        if (selectedFarm.getOid() != farmId) {
            // cambiar a la finca en cuestion
            ControlGanaderoApplicationCache.setSelectedFarmId(farmId);

            Intent startHome = new Intent(from, DrawerActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            fillIntent(startHome,false);
            from.startActivity(startHome);
        } else {
            // La finca esta seleccionada. Hay que mostrar la vista correspondiente
            switch (notificationType){
                case TYPE_EVENT:
                    if(id!=Long.MIN_VALUE){
                        DetailEventTaskActivity.start(from, id);
                    }
                    break;
                case TYPE_ALERT:
                case TYPE_NEW_ANIMAL:
                case TYPE_MODIFY_ANIMAL:
                    if(animalId!=Long.MIN_VALUE){
                        AnimalDetailsActivity.start(from, animalId);
                    }
                    break;
                // These types, and any unknown type, open no screen.
                case TYPE_NEW_FINCA:
                case TYPE_REMOVE_ANIMAL:
                case TYPE_TEXT:
                case TYPE_VENTA_GANADO:
                default:
                    break;
            }
        }
    }

    /**
     * Devuelve el channelId de la notificacion. Se usa el notificationType como id del canal.
     * @return notification type channel id
     */
    public String getChannelId() {
        return getNotificationType();
    }

    /**
     * Devuelve el titulo del canal de notificaciones segun el tipo de notificacion
     * @return notification title
     */
    public String getNotificationChannelTitle() {
        // The animal and farm change types, and any unknown type, fall through to an empty title.
        switch (getNotificationType()) {
            case TYPE_EVENT:
                return I18nUtils.getTranslatedResource(R.string.TR_EVENTO_CHANNEL_TITLE);
            case TYPE_TEXT:
                return I18nUtils.getTranslatedResource(R.string.TR_TEXTO_CHANNEL_TITLE);
            case TYPE_ALERT:
                return I18nUtils.getTranslatedResource(R.string.TR_ALERTA_CHANNEL_TITLE);

            case TYPE_NEW_ANIMAL:
            case TYPE_REMOVE_ANIMAL:
            case TYPE_MODIFY_ANIMAL:
            case TYPE_NEW_FINCA:
                break;

            case TYPE_VENTA_GANADO:
                return I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR_VENTA_GANADO_TITLE);

            default:
                break;
        }
        return "";
    }

    /**
     * Devuelve la descripcion del canal de notificaciones segun el tipo de notificacion
     * @return notification description
     */
    public String getNotificationChannelDescription() {

        // Uses the same grouping as the title: only event, text, alert and TYPE_VENTA_GANADO have
        // a description, and the other types get an empty string.
        switch (getNotificationType()) {
            case TYPE_EVENT:
                return I18nUtils.getTranslatedResource(R.string.TR_EVENTO_CHANNEL_DESCRIPTION);
            case TYPE_TEXT:
                return I18nUtils.getTranslatedResource(R.string.TR_TEXTO_CHANNEL_DESCRIPTION);
            case TYPE_ALERT:
                return I18nUtils.getTranslatedResource(R.string.TR_ALERTA_CHANNEL_DESCRIPTION);

            case TYPE_NEW_ANIMAL:
            case TYPE_REMOVE_ANIMAL:
            case TYPE_MODIFY_ANIMAL:
            case TYPE_NEW_FINCA:
                break;

            case TYPE_VENTA_GANADO:
                return I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR_VENTA_GANADO_DESCRIPTION);

            default:
                break;
        }
        return "";
    }

    @Override
    public String toString() {
        // Omits ventaGanadoId and showMessage.
        return "AppNotification{" +
                "notificationType='" + notificationType + '\'' +
                ", message='" + message + '\'' +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", id=" + id +
                ", animalId=" + animalId +
                ", farmId=" + farmId +
                ", notificationId=" + notificationId +
                '}';
    }
}
