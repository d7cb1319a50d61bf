/*
 * Checks and requests Android runtime permissions through a ResultCallbacksProvider, which
 * supplies the context, sends the request and relays the results. A caller builds a
 * PermissionRequest, attaches an onGranted callback and calls request; a one-shot listener then
 * runs the callback when all results are granted.
 */
package com.zenmeren.controlganadero.legacy.utils;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.zenmeren.controlganadero.legacy.bases.ResultCallbacksProvider;

public class PermissionsUtils {
    /**
     * Every request uses this one code, and listeners react only to results carrying it.
     */
    private static final int REQ_CODE_PERMISSIONS = 9103;
    private ResultCallbacksProvider mResultCallbacksProvider;

    public PermissionsUtils(ResultCallbacksProvider resultCallbacksProvider) {
        mResultCallbacksProvider = resultCallbacksProvider;
    }

    /**
     * Returns false at the first permission not granted; an empty argument list returns true.
     */
    public boolean arePermissionsGranted(String... permissions) {
        for (String permission : permissions)
            if (ActivityCompat.checkSelfPermission(mResultCallbacksProvider.getContext(), permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        return true;
    }

    public PermissionRequest newPermissionRequest(String... permissions) {
        return new PermissionRequest(permissions);
    }

    /**
     * Inner rather than static, so it reaches the enclosing provider to request and subscribe.
     */
    public class PermissionRequest {
        private String[] mPermissions;
        private Runnable mCodeToExecuteWhenGranted;

        public PermissionRequest(String[] permissions) {
            mPermissions = permissions;
        }

        /**
         * Returns this so calls chain, as in newPermissionRequest(...).onGranted(r).request();
         * without a callback the request still runs but does nothing on grant.
         */
        public PermissionRequest onGranted(Runnable codeToExecuteWhenGranted) {
            mCodeToExecuteWhenGranted = codeToExecuteWhenGranted;
            return this;
        }

        /**
         * Requests first, then subscribes. The listener ignores other request codes. The callback
         * runs only when every result is granted; the listener unsubscribes on any result.
         */
        public void request() {
            mResultCallbacksProvider.requestPermissions(REQ_CODE_PERMISSIONS, mPermissions);
            mResultCallbacksProvider.subscribeOnRequestPermissionsResult(new ResultCallbacksProvider.OnRequestPermissionsResultListener() {
                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                    if (requestCode == REQ_CODE_PERMISSIONS) {
                        if (checkPermissionsGranted(permissions, grantResults) && mCodeToExecuteWhenGranted != null)
                            mCodeToExecuteWhenGranted.run();
                        mResultCallbacksProvider.unSubscribeOnRequestPermissionsResult(this);
                    }
                }
            });
        }
    }

    /**
     * An empty result array returns false.
     */
    private boolean checkPermissionsGranted(String[] permissions, int[] grantResults) {
        // Android delivers an empty array when the permission request is interrupted, so that case
        // counts as not granted.
        if (grantResults.length == 0)
            return false;
        for (int grantResult : grantResults)
            if (grantResult != PackageManager.PERMISSION_GRANTED)
                return false;
        return true;
    }

}
