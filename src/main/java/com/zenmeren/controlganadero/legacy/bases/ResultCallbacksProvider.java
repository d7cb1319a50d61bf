/*
 * Lets helper objects request permissions or start activities through a host and subscribe to the
 * results without subclassing it. CGanaderoBaseFragment implements it and relays the results to
 * subscribers.
 */
package com.zenmeren.controlganadero.legacy.bases;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.core.app.ActivityCompat;

public interface ResultCallbacksProvider {
    void subscribeOnRequestPermissionsResult(OnRequestPermissionsResultListener onRequestPermissionsResultListener);

    void subscribeOnActivityResult(OnActivityResultListener onActivityResultListener);

    void unSubscribeOnRequestPermissionsResult(OnRequestPermissionsResultListener onRequestPermissionsResultListener);

    void unSubscribeOnActivityResult(OnActivityResultListener onActivityResultListener);

    /**
     * requestCode comes first so that permission names can be passed as varargs.
     */
    void requestPermissions(final int requestCode, final String... permisions);

    void startActivityForResult(Intent intent, int requestCode);

    Context getContext();

    /**
     * Marker types over the platform result callbacks. Subscribers implement onActivityResult and
     * onRequestPermissionsResult with the platform signatures.
     */
    interface OnActivityResultListener extends PreferenceManager.OnActivityResultListener {

    }

    interface OnRequestPermissionsResultListener extends ActivityCompat.OnRequestPermissionsResultCallback {

    }
}
