/*
 * Carries one push notification's data through the app. It is built from the push JSON payload
 * (short keys like "tp" or "aid") or from an Intent's extras, and fillIntent writes it back into
 * extras, so it can hop between the receiver, a broadcast, a system notification and the activity
 * that opens it. Ids that are absent are held as Long.MIN_VALUE and are left out of the Intent, so
 * reading that Intent back restores the same sentinel. getNotification builds the status bar entry
 * that opens SplashActivity, and openNotification later uses the farm, animal or event id to
 * switch farms or start the matching detail screen.
 */
package com.zenmeren.controlganadero.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.ControlGanaderoApplicationCache;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.access.SplashActivity;
import com.zenmeren.controlganadero.animal.animalDetails.AnimalDetailsActivity;
import com.zenmeren.controlganadero.events.DetailEventTaskActivity;
import com.zenmeren.controlganadero.main.DrawerActivity;
import com.zenmeren.controlganadero.model.Finca;
import com.zenmeren.controlganadero.model.FincaTable;

import org.json.JSONException;
import org.json.JSONObject;

public class AppNotification {
    /**
     * Keys of the incoming push JSON payload.
     */
    private static final String NOTIFICATION_ID = "id";
    private static final String NOTIFICATION_ANIMAL_ID = "aid";
    private static final String NOTIFICATION_FARM_ID = "fid";
    private static final String NOTIFICATION_TYPE = "tp";
    public static final String TYPE_EVENT = "ev";
    public static final String TYPE_ALERT = "al";
    public static final String TYPE_TEXT =  "txt";
    public static final String TYPE_NEW_FINCA = "nf";
    public static final String TYPE_NEW_ANIMAL = "nan";
    public static final String TYPE_MODIFY_ANIMAL = "man";
    public static final String TYPE_REMOVE_ANIMAL = "ran";
    public static final String TYPE_VENTA_GANADO = "vgp";
    private static final String NOTIFICATION_VENTA_GANADO_ID = "venta_ganado_id";
    private static final String NOTIFICATION_NID = "nid";
    private static final String NOTIFICATION_TITLE = "t";
    private static final String NOTIFICATION_APS = "aps";
    private static final String NOTIFICATION_NOTIFICATION = "notification";
    private static final String NOTIFICATION_MESSAGE = "alert";
    private static final String NOTIFICATION_SHOW_MESSAGE = "nsm";

    private static final String NOTIFICATION_URL = "url";
    /**
     * Intent extra keys, which must match between fillIntent and the Intent constructor.
     */
    public static final String EXTRA_NOTIFICATION_TYPE = "EXTRA_NOTIFICATION_TYPE";
    public static final String EXTRA_NOTIFICATION_MESSAGE = "EXTRA_NOTIFICATION_MESSAGE";
    public static final String EXTRA_NOTIFICATION_TITLE = "EXTRA_NOTIFICATION_TITLE";
    public static final String EXTRA_NOTIFICATION_URL = "EXTRA_NOTIFICATION_URL";
    public static final String EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_ANIMAL_ID = "EXTRA_NOTIFICATION_ANIMAL_ID";
    public static final String EXTRA_NOTIFICATION_FARM_ID = "EXTRA_NOTIFICATION_FARM_ID";
    public static final String EXTRA_NOTIFICATION_VENTA_GANADO_ID = "EXTRA_NOTIFICATION_VENTA_GANADO_ID";
    public static final String EXTRA_NOTIFICATION_SHOW_MESSAGE = "EXTRA_NOTIFICATION_SHOW_MESSAGE";
    public static final String EXTRA_NOTIFICATION_ACTION = "com.zenmeren.controlganadero.NOTIFY";
    private String notificationType;
    private String message;
    private String url;
    private String title;
    private Integer notificationId;
    private boolean showMessage;
    private long ventaGanadoId;

    /**
     * Long.MIN_VALUE marks "not provided" for this and the other long ids.
     */
    private long id;
    // Tambien el type o evento en eventos
    private long animalId;
    private long farmId;

    /**
     * Rebuilds the notification from extras written by fillIntent. Message and title go through
     * getStringNullSafe, while type and url may stay null.
     */
    public AppNotification(Intent i){
        this.notificationType = i.getStringExtra(EXTRA_NOTIFICATION_TYPE);
        this.url = i.getStringExtra(EXTRA_NOTIFICATION_URL);
        this.message = StringUtils.getStringNullSafe(i.getStringExtra(EXTRA_NOTIFICATION_MESSAGE));
        this.title = StringUtils.getStringNullSafe(i.getStringExtra(EXTRA_NOTIFICATION_TITLE));
        this.title = StringUtils.getStringNullSafe(i.getStringExtra(EXTRA_NOTIFICATION_TITLE));
        this.id = i.getLongExtra(EXTRA_NOTIFICATION_ID, Long.MIN_VALUE);
        this.animalId = i.getLongExtra(EXTRA_NOTIFICATION_ANIMAL_ID, Long.MIN_VALUE);
        this.farmId = i.getLongExtra(EXTRA_NOTIFICATION_FARM_ID, Long.MIN_VALUE);
        this.ventaGanadoId = i.getLongExtra(EXTRA_NOTIFICATION_VENTA_GANADO_ID, Long.MIN_VALUE);
        // Defaults to true when the extra is absent.
        this.showMessage = i.getBooleanExtra(EXTRA_NOTIFICATION_SHOW_MESSAGE, true);
    }

    /**
     * Missing type and message become "", and a missing title falls back to the translated app
     * name.
     */
    public AppNotification(JSONObject json) throws JSONException {
        this.notificationType = json.has(NOTIFICATION_TYPE)?json.getString(NOTIFICATION_TYPE):"";
        this.title = json.has(NOTIFICATION_TITLE)?json.getString(NOTIFICATION_TITLE):I18nUtils.getTranslatedResource(R.string.app_name);
        this.message = json.has(NOTIFICATION_MESSAGE)?json.getString(NOTIFICATION_MESSAGE):"";
        // optString returns "" for an absent key, so url is never null on this path.
        this.url = json.optString(NOTIFICATION_URL);

        // For sale notifications the keys swap roles. {"tp":"vgp","id":12,"nid":5} gives
        // ventaGanadoId 12 and id 5, while any other type reads "id" into id and leaves
        // ventaGanadoId unset.
        if(notificationType.equals(TYPE_VENTA_GANADO)) {
            ventaGanadoId = json.optLong(NOTIFICATION_ID, Long.MIN_VALUE);;
            id = json.optLong(NOTIFICATION_NID, Long.MIN_VALUE);
        }else{
            ventaGanadoId = Long.MIN_VALUE;
            id = json.optLong(NOTIFICATION_ID, Long.MIN_VALUE);
        }
        animalId = json.optLong(NOTIFICATION_ANIMAL_ID, Long.MIN_VALUE);

        farmId = json.optLong(NOTIFICATION_FARM_ID, Long.MIN_VALUE);
        showMessage = json.optBoolean(NOTIFICATION_SHOW_MESSAGE, true);
    }

    /**
     * Wraps the data in an Intent with the custom NOTIFY action, for broadcasting inside the app.
     */
    public Intent getIntentForBroadcast(){
        Intent ret = new Intent(EXTRA_NOTIFICATION_ACTION);
        fillIntent(ret);
        return ret;
    }
    public void fillIntent(Intent i){
        fillIntent(i,true);
    }

    /**
     * sendMessage is written as the show-message extra in place of the showMessage field.
     * openNotification passes false so the restarted screen can skip showing the message again.
     */
    public void fillIntent(Intent i, boolean sendMessage){
        i.putExtra(EXTRA_NOTIFICATION_MESSAGE, message);
        i.putExtra(EXTRA_NOTIFICATION_TITLE, title);
        i.putExtra(EXTRA_NOTIFICATION_TYPE, notificationType);
        if(null != url){
            i.putExtra(EXTRA_NOTIFICATION_URL, url);
        }
        if(id != Long.MIN_VALUE){
            i.putExtra(EXTRA_NOTIFICATION_ID, id);
        }
        if(animalId != Long.MIN_VALUE){
            i.putExtra(EXTRA_NOTIFICATION_ANIMAL_ID, animalId);
        }
        if(farmId != Long.MIN_VALUE){
            i.putExtra(EXTRA_NOTIFICATION_FARM_ID, farmId);
        }
        if(ventaGanadoId != Long.MIN_VALUE){
            i.putExtra(EXTRA_NOTIFICATION_VENTA_GANADO_ID, ventaGanadoId);
        }
        i.putExtra(EXTRA_NOTIFICATION_SHOW_MESSAGE, sendMessage);
    }

    public android.app.Notification getNotification(Context c) {
        Intent splashIntent = new Intent(c,SplashActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses an existing splash instance at the top of the stack, so
        // the extras arrive through onNewIntent instead of a fresh activity.
        splashIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fillIntent(splashIntent);

        // The channel id is the notification type, so each type posts to its own channel, titled
        // by getNotificationChannelTitle.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(c)
                .setContentTitle(this.title)
                .setColor(c.getResources().getColor(R.color.primary))
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setContentText(this.message)
                .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setVibrate(new long[]{  500, 100, 100, 250, 100 })
                .setChannelId(getChannelId());

        // The request code is this object's cached id, so distinct notifications get distinct
        // PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras of a matching one.
        PendingIntent contentIntent = PendingIntent.getActivity(c, generateNotificationId(), splashIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);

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

    public boolean isShowMessage() {
        return showMessage;
    }

    /**
     * True only for plain-text notifications with no url, empty or null, to open.
     */
    public boolean isOnlyText(){
        return TYPE_TEXT.equals(notificationType) && StringUtils.isEmpty(url);
    }

    /**
     * Computed once and then cached, so the PendingIntent request code and any later caller share
     * the same value. The remainder by Integer.MAX_VALUE always fits in an int and is never
     * negative. For example, 3,000,000,000 ms of uptime gives 852,516,353.
     */
    public int generateNotificationId(){
        if(notificationId == null){
            long time = SystemClock.elapsedRealtime();
            long divided = time%Integer.MAX_VALUE;
            notificationId = (int)divided;
            LogUtils.d("Notificacion ID:" + notificationId);
        }
        return notificationId;
    }


    /**
     * Abre la notificación ajustandose al tipo y a si se debe cambiar la finca o no
     */
    public void openNotification(Context c){
        // Does nothing unless the payload names a farm and a farm is currently selected.
        Finca finca = FincaTable.getSelectedFarm();
        if(farmId != Long.MIN_VALUE && finca != null){
            // On a different farm it switches the selection and restarts DrawerActivity in a fresh
            // task instead of opening details, because the target belongs to the other farm.
            if(finca.getOid() != farmId){
                ControlGanaderoApplicationCache.setSelectedFarmId(farmId);
                Intent drawer = new Intent(c, DrawerActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                fillIntent(drawer,false);
                c.startActivity(drawer);
            }else{
                // Only animal, alert and event types open a screen, and only when their id was
                // provided. Other types fall through with no action.
                switch (notificationType){
                    case TYPE_NEW_ANIMAL:
                    case TYPE_MODIFY_ANIMAL:
                    case AppNotification.TYPE_ALERT:{
                        if(animalId != Long.MIN_VALUE) {
                            AnimalDetailsActivity.start(c,animalId);
                        }
                        break;
                    }
                    case TYPE_EVENT: {
                        if(id != Long.MIN_VALUE){
                            DetailEventTaskActivity.start(c,id);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * The type string doubles as the Android notification channel id.
     */
    public String getChannelId(){
        return getNotificationType();
    }

    /**
     * Types other than alert, event, text and sale get an empty title.
     */
    public String getNotificationChannelTitle(){
        String ret = "";
        switch (getNotificationType()){
            case AppNotification.TYPE_ALERT:{
                ret = I18nUtils.getTranslatedResource(R.string.TR_ALERTA_CHANNEL_TITLE);
                break;
            }
            case AppNotification.TYPE_EVENT:{
                ret = I18nUtils.getTranslatedResource(R.string.TR_EVENTO_CHANNEL_TITLE);
                break;
            }
            case AppNotification.TYPE_TEXT:{
                ret = I18nUtils.getTranslatedResource(R.string.TR_TEXTO_CHANNEL_TITLE);
                break;
            }
            case AppNotification.TYPE_VENTA_GANADO:{
                ret = I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR_VENTA_GANADO_TITLE);
                break;
            }
        }
        return ret;
    }

    /**
     * Uses the same type mapping as the title, with an empty description for any other type.
     */
    public String getNotificationChannelDescription(){
        String ret = "";
        switch(getNotificationType()){
            case AppNotification.TYPE_EVENT:{
                ret = I18nUtils.getTranslatedResource(R.string.TR_EVENTO_CHANNEL_DESCRIPTION);
                break;
            }
            case AppNotification.TYPE_ALERT:{
                ret = I18nUtils.getTranslatedResource(R.string.TR_ALERTA_CHANNEL_DESCRIPTION);
                break;
            }
            case AppNotification.TYPE_TEXT: {
                ret = I18nUtils.getTranslatedResource(R.string.TR_TEXTO_CHANNEL_DESCRIPTION);
                break;
            }
            case AppNotification.TYPE_VENTA_GANADO:{
                ret = I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR_VENTA_GANADO_DESCRIPTION);
                break;
            }
        }
        return ret;
    }

    @Override
    public String toString() {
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
