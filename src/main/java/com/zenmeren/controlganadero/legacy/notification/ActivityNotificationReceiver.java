package com.zenmeren.controlganadero.legacy.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;

/**
 * Receives the push notifications that arrive while the app is in the foreground: the push
 * receiver sends them as a local broadcast ({@link AppNotification#getIntentForBroadcast()}), and
 * the resumed activity handles them as it handles a notification intent: the message with its
 * confirmation, then the content of the notification.
 */
public class ActivityNotificationReceiver extends BroadcastReceiver {

    private final CGanaderoBaseActivity activity;

    public ActivityNotificationReceiver(CGanaderoBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !AppNotification.EXTRA_NOTIFICATION_ACTION.equals(intent.getAction())) {
            return;
        }
        // Activities that opt out of push handling ignore the broadcast too.
        if (activity.activityCanManageNotification()) {
            new PushNotificationIntentManager(activity).managePushMessage(intent);
        }
    }
}
