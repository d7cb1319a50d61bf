package com.zenmeren.commons.settings;

import android.content.Context;

import com.zenmeren.commons.BaseApplicationCache;

/**
 * Settings of the application, per environment. {@link SettingsManager} loads them from a file into
 * the application cache; they are read from there, so a value saved in the cache under
 * {@link #getPropertyKey(String, String)} replaces the file's, also when the file is loaded again.
 */
public abstract class BaseApplicationSettings {

    /** Cache key of the current environment's name, e.g. "PROD". */
    public static final String KEY_CURRENT_ENVIRONMENT = "BAS_KEY_CURRENT_ENVIRONMENT";
    private static final String KEY_PROPERTY_PREFIX = "BAS_KEY_PROPERTY_";

    private final Context context;
    private final BaseApplicationCache applicationCache;

    protected BaseApplicationSettings(Context context, BaseApplicationCache applicationCache) {
        this.context = context;
        this.applicationCache = applicationCache;
    }

    /** Cache key of a property in an environment. */
    public static String getPropertyKey(String environment, String key) {
        return KEY_PROPERTY_PREFIX + environment + "_" + key;
    }

    public String getCurrentEnvironment() {
        return applicationCache.getString(KEY_CURRENT_ENVIRONMENT);
    }

    /** The property's value in the current environment; null when it has none. */
    public String getStringProperty(String key) {
        String environment = getCurrentEnvironment();
        return environment == null ? null : applicationCache.getString(getPropertyKey(environment, key));
    }

    BaseApplicationCache getApplicationCache() {
        return applicationCache;
    }
}
