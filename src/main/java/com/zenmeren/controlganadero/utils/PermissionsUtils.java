/*
 * Checks and requests Android runtime permissions through a ResultCallbacksProvider, which
 * supplies the Context and relays permission results. newPermissionRequest builds a
 * PermissionRequest, onGranted optionally attaches code to run, and request() sends the request
 * and listens for the fixed request code. Every request made here shares that one code.
 */
package com.zenmeren.controlganadero.utils;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.zenmeren.controlganadero.bases.ResultCallbacksProvider;

public class PermissionsUtils {

    /**
     * As a non-static inner class it uses the enclosing instance's provider, so it is created
     * through newPermissionRequest on a PermissionsUtils object.
     */
    public class PermissionRequest {
        private String[] mPermissions;
        private Runnable mCodeToExecuteWhenGranted;

        public PermissionRequest(String[] permissions) {
            this.mPermissions = permissions;
        }

        public PermissionRequest onGranted(Runnable codeToExecuteWhenGranted) {
            this.mCodeToExecuteWhenGranted = codeToExecuteWhenGranted;
            return this;
        }

        public void request() {
            // The listener is subscribed after the request is made. It removes itself after any
            // result carrying REQ_CODE_PERMISSIONS, whether granted or denied.
            mResultCallbacksProvider.requestPermissions(REQ_CODE_PERMISSIONS, mPermissions);
            mResultCallbacksProvider.subscribeOnRequestPermissionsResult(new ResultCallbacksProvider.OnRequestPermissionsResultListener() {
                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                    // Results with other request codes are ignored and leave this listener
                    // subscribed.
                    if (requestCode == REQ_CODE_PERMISSIONS) {
                        mResultCallbacksProvider.unSubscribeOnRequestPermissionsResult(this);
                        // The callback runs only when every result is granted and onGranted was
                        // called; for example, results of GRANTED then DENIED skip it.
                        if (checkPermissionsGranted(permissions, grantResults) && mCodeToExecuteWhenGranted != null) {
                            mCodeToExecuteWhenGranted.run();
                        }
                    }
                }
            });
        }
    }

    private static final int REQ_CODE_PERMISSIONS = 9103;
    private ResultCallbacksProvider mResultCallbacksProvider;

    public PermissionsUtils(ResultCallbacksProvider resultCallbacksProvider) {
        mResultCallbacksProvider = resultCallbacksProvider;
    }

    /**
     * Stops at the first permission not granted; called with no arguments, the loop never runs and
     * the result is true.
     */
    public boolean arePermissionsGranted(String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(mResultCallbacksProvider.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public PermissionRequest newPermissionRequest(String... permissions) {
        return new PermissionRequest(permissions);
    }

    /**
     * An empty grantResults array counts as not granted. Only grantResults is read.
     */
    private boolean checkPermissionsGranted(String[] permissions, int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
