/*
 * Relays activity results and permission results to their subscribers, which are kept in two
 * separate sets. An owner forwards its own callbacks to submitActivityResult or
 * submitPermissionResult, and each listener in the matching set gets the raw arguments. Matching
 * the request code is left to each listener.
 */
package com.zenmeren.controlganadero.legacy.utils;

import android.content.Intent;

import com.zenmeren.controlganadero.legacy.bases.ResultCallbacksProvider;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class CallbacksManagerUtils {
    /**
     * CopyOnWriteArraySet makes iteration run over a snapshot, so a listener can subscribe or
     * unsubscribe while a dispatch is running without a ConcurrentModificationException. Adding
     * the same listener twice keeps one entry.
     */
    private Set<ResultCallbacksProvider.OnRequestPermissionsResultListener> mSetPermissionsSubscriptions;
    private Set<ResultCallbacksProvider.OnActivityResultListener> mSetActivityResultSubscriptions;


    public CallbacksManagerUtils() {
        mSetPermissionsSubscriptions = new CopyOnWriteArraySet<>();
        mSetActivityResultSubscriptions = new CopyOnWriteArraySet<>();
    }

    public void submitPermissionSubscription(ResultCallbacksProvider.OnRequestPermissionsResultListener listener){
        mSetPermissionsSubscriptions.add(listener);
    }

    public void submitActivityResultSubscription(ResultCallbacksProvider.OnActivityResultListener listener){
        mSetActivityResultSubscriptions.add(listener);
    }

    public void removePermissionSubscription(ResultCallbacksProvider.OnRequestPermissionsResultListener listener){
        mSetPermissionsSubscriptions.remove(listener);
    }

    public void removeActivityResultSubscription(ResultCallbacksProvider.OnActivityResultListener listener){
        mSetActivityResultSubscriptions.remove(listener);
    }

    public void submitActivityResult(int requestCode, int resultCode, Intent data){
        // A listener removed during this loop still receives the current dispatch, because the
        // loop walks the snapshot taken when it started.
        for (ResultCallbacksProvider.OnActivityResultListener listener : mSetActivityResultSubscriptions){
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void submitPermissionResult(int requestCode, String[] permissions, int[] grantResults){
        for (ResultCallbacksProvider.OnRequestPermissionsResultListener listener : mSetPermissionsSubscriptions){
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
