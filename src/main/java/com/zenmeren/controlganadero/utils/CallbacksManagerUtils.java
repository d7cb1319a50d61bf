/*
 * Keeps two listener sets, one for permission results and one for activity results, and passes
 * each incoming result to every listener in the matching set. A host forwards its result callbacks
 * here, and components subscribe and unsubscribe in between. Nothing here filters by request code,
 * so each listener must check the code itself.
 */
package com.zenmeren.controlganadero.utils;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.zenmeren.controlganadero.bases.ResultCallbacksProvider;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Clase para gestionar las subscripciones de Activity
 */

public class CallbacksManagerUtils {
    /**
     * Copy-on-write sets let a listener unsubscribe itself during dispatch, because the loop
     * iterates a snapshot and no ConcurrentModificationException is thrown. Adding the same
     * listener twice keeps one entry.
     */
    private Set<ResultCallbacksProvider.OnRequestPermissionsResultListener> mSetPermissionsSubscriptions = new CopyOnWriteArraySet<>();
    private Set<ResultCallbacksProvider.OnActivityResultListener> mSetActivityResultSubscriptions = new CopyOnWriteArraySet<>();

    public CallbacksManagerUtils() {
    }

    public void submitPermissionSubscription(ResultCallbacksProvider.OnRequestPermissionsResultListener permissionsResultListener) {
        mSetPermissionsSubscriptions.add(permissionsResultListener);
    }

    public void submitActivityResultSubscription(ResultCallbacksProvider.OnActivityResultListener activityResultListener) {
        mSetActivityResultSubscriptions.add(activityResultListener);
    }

    public void removePermissionSubscription(ResultCallbacksProvider.OnRequestPermissionsResultListener permissionsResultListener) {
        mSetPermissionsSubscriptions.remove(permissionsResultListener);
    }

    public void removeActivityResultSubscription(ResultCallbacksProvider.OnActivityResultListener activityResultListener) {
        mSetActivityResultSubscriptions.remove(activityResultListener);
    }

    /**
     * Envio de resultado de actividades
     */
    public void submitActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        // Listeners are called in subscription order. One added during this loop is not called
        // until the next result.
        for (ResultCallbacksProvider.OnActivityResultListener activityResultListener : mSetActivityResultSubscriptions) {
            activityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Envio de resultado de permisos
     */
    public void submitPermissionResult(final int requestCode, @NonNull final String permissions[],
                                    @NonNull final int[] grantResults) {
        for (ResultCallbacksProvider.OnRequestPermissionsResultListener permissionsResultListener : mSetPermissionsSubscriptions) {
            permissionsResultListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
