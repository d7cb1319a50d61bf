/*
 * Lazily builds one shared settings object from the application's context and cache on the first
 * getInstance call, and reports production mode from the environment name that the base settings
 * provide.
 */
package com.zenmeren.controlganadero.legacy.settings;

import android.content.Context;

import com.zenmeren.commons.BaseApplicationCache;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplicationCache;

public class AppSettings extends BaseAppSettings {

    private static AppSettings INSTANCE;

    protected AppSettings(Context context, BaseApplicationCache applicationCache) {
        super(context, applicationCache);
    }

    public static AppSettings getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AppSettings(ControlGanaderoApplication.getInstance().getApplicationContext(), ControlGanaderoApplicationCache.getInstance());
        }
        return INSTANCE;
    }

    public boolean isProductionMode() {
        // The literal is the receiver, so a null environment yields false instead of throwing.
        return "PROD".equals(getCurrentEnvironment());
    }
}
