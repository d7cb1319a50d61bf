/*
 * Routes each Parse push broadcast either inside the app or to the system tray.
 * notificationReceived turns the JSON string in the push intent into an AppNotification. When the
 * app is in the foreground and the screen is interactive, it relays the notification through a
 * LocalBroadcastManager intent. Otherwise it posts a system notification, creating its channel on
 * API 26+ the first time that channel id is seen.
 */
package com.zenmeren.controlganadero.legacy.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.PowerManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.parse.ParsePushBroadcastReceiver;

import org.json.JSONObject;

/**
 * The Class NotificationsReceiver.
 */
public class NotificationsReceiver extends ParsePushBroadcastReceiver {

	/**
	 * Intent extra whose value is the push payload as a JSON string, parsed in
	 * notificationReceived.
	 */
	public static final String KEY_EXTRA_PARSE_DATA = "com.parse.Data";

	@Override
    public void onReceive(Context context, Intent intent) {
		// super.onReceive is never called, so any action other than ACTION_PUSH_RECEIVE is dropped
		// here.
		if (intent == null) {
			return;
		}
		if (ParsePushBroadcastReceiver.ACTION_PUSH_RECEIVE.equals(intent.getAction())) {
			notificationReceived(context, intent);
		}
	}

	@SuppressWarnings("deprecation")
	public void notificationReceived(Context context, Intent intent) {
		LogUtils.d("[PARSE] Notificación Recibida");
		PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		boolean isScreenOn = false;
		// isInteractive exists from API 20; older devices fall back to the deprecated isScreenOn,
		// hence the suppressed warning.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
			isScreenOn = powerManager.isInteractive();
		} else {
			isScreenOn = powerManager.isScreenOn();
		}

		// Both conditions are required: with the app in front but the screen off, the push still
		// goes to the system tray.
		boolean appInForeground = ControlGanaderoApplication.getCurrent().isApplicationInForeground() && isScreenOn;
		try {
			// A missing or malformed payload makes the JSONObject constructor throw, which the
			// catch below only logs, so nothing is shown.
			String message = intent.getStringExtra(KEY_EXTRA_PARSE_DATA);
			JSONObject jsonMessage = new JSONObject(message);
			AppNotification notification = new AppNotification(jsonMessage);
			if (appInForeground) {
				LogUtils.d("[PARSE] Notificación Recibida: App en primer plano");
                LocalBroadcastManager.getInstance(context).sendBroadcast(notification.getIntentForBroadcast());

			} else {
				LogUtils.d("[PARSE] Notificación Recibida: App en segundo plano o es una notificación de chat");
				NotificationManager notificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				// Notification Channels only exist from API 26
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					// A channel is created only when none exists for this id, so later pushes on
					// the same id keep the first channel's name, importance, vibration and light
					// settings.
					String channelId = notification.getChannelId();
					NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
					if (channel == null) {
						CharSequence name = notification.getNotificationChannelTitle();
						int importance = NotificationManager.IMPORTANCE_DEFAULT;
						channel = new NotificationChannel(channelId, name, importance);
						// Configure the channel
						channel.setDescription(notification.getNotificationChannelDescription());
						// Alternating off/on durations in ms: start at once, vibrate 500, pause
						// 250, vibrate 250, pause 250.
						channel.setVibrationPattern(new long[] {0, 500, 250, 250, 250});
						channel.setLightColor(Color.BLUE);
						notificationManager.createNotificationChannel(channel);
					}
				}
				// Posting with an id already in use replaces that earlier notification instead of
				// adding another.
				notificationManager.notify(notification.generateNotificationId(), notification.getNotification(context));
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e("[PARSE] Exception when manage Notification: " + e.getMessage());
		}
	}
}
