/*
 * Adds one typed getter per AppSettingsConstants key on top of the shared application settings
 * base, so callers read each configured URL or key through a method rather than a raw string.
 * Every getter forwards its constant to the inherited getStringProperty, so lookup, caching and
 * what a missing property returns all come from that base class. AppSettings is the concrete
 * subclass that supplies the context and cache.
 */
package com.zenmeren.controlganadero.legacy.settings;

import android.content.Context;

import com.zenmeren.commons.BaseApplicationCache;
import com.zenmeren.commons.settings.BaseApplicationSettings;

public abstract class BaseAppSettings extends BaseApplicationSettings {

    /**
     * Protected, so instances come only from subclasses such as AppSettings, which pass in the
     * application context and cache.
     */
    protected BaseAppSettings(Context context, BaseApplicationCache applicationCache) {
        super(context, applicationCache);
    }

    /**
     * Each getter differs only in the constant it passes; adding a setting means adding a constant
     * and a matching getter here.
     */
    public String getCOControlGanaderoWebserviceBaseURL() {
        return getStringProperty(AppSettingsConstants.COControlGanaderoWebserviceBaseURL);
    }

    public String getCOControlGanaderoShareInfomeBaseURL() {
        return getStringProperty(AppSettingsConstants.COControlGanaderoShareInfomeBaseURL);
    }

    public String getCOControlGanaderoPushApplicationKey() {
        return getStringProperty(AppSettingsConstants.COControlGanaderoPushApplicationKey);
    }

    public String getCOControlGanaderoPushClientKey() {
        return getStringProperty(AppSettingsConstants.COControlGanaderoPushClientKey);
    }

    public String getCOControlGanaderoPushUrl() {
        return getStringProperty(AppSettingsConstants.COControlGanaderoPushUrl);
    }

    public String getCOControlGanaderoAppCenterAndroidKey() {
        return getStringProperty(AppSettingsConstants.COControlGanaderoAppCenterAndroidKey);
    }

    public String getCOControlGanaderoAnalyticsId() {
        return getStringProperty(AppSettingsConstants.COControlGanaderoAnalyticsId);
    }

    public String getCOControlGanaderoLotsApiBaseURL() {
        return getStringProperty(AppSettingsConstants.COControlGanaderoLotsApiBaseURL);
    }

    public String getCOControlGanaderoUserApiBaseURL() {
        return getStringProperty(AppSettingsConstants.COControlGanaderoUserApiBaseURL);
    }

    public String getCOControlGanaderoAnimalApiBaseURL() {
        return getStringProperty(AppSettingsConstants.COControlGanaderoAnimalApiBaseURL);
    }

    public String getCOControlGanaderoStaticMapsBaseURL() {
        return getStringProperty(AppSettingsConstants.COControlGanaderoStaticMapsBaseURL);
    }

    public String getCOControlGanaderoDemoFarmImageURL() {
        return getStringProperty(AppSettingsConstants.COControlGanaderoDemoFarmImageURL);
    }
}
