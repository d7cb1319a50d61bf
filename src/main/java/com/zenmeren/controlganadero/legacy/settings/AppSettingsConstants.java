/*
 * Holds the string keys that BaseAppSettings passes to getStringProperty to read web service, API,
 * push, analytics, map and image settings; each key's value is the same text as its field name.
 */
package com.zenmeren.controlganadero.legacy.settings;

public class AppSettingsConstants {
    /**
     * Changing a string here changes which stored property its getter reads, even though the field
     * name and getter stay the same, so keep each value in step with the configuration it names.
     */
    public static final String COControlGanaderoWebserviceBaseURL = "COControlGanaderoWebserviceBaseURL";
    public static final String COControlGanaderoShareInfomeBaseURL = "COControlGanaderoShareInfomeBaseURL";
    public static final String COControlGanaderoPushApplicationKey = "COControlGanaderoPushApplicationKey";
    public static final String COControlGanaderoPushClientKey = "COControlGanaderoPushClientKey";
    public static final String COControlGanaderoPushUrl = "COControlGanaderoPushUrl";
    public static final String COControlGanaderoAppCenterAndroidKey = "COControlGanaderoAppCenterAndroidKey";
    public static final String COControlGanaderoAnalyticsId = "COControlGanaderoAnalyticsId";
    public static final String COControlGanaderoLotsApiBaseURL = "COControlGanaderoLotsApiBaseURL";
    public static final String COControlGanaderoUserApiBaseURL = "COControlGanaderoUserApiBaseURL";
    public static final String COControlGanaderoAnimalApiBaseURL = "COControlGanaderoAnimalApiBaseURL";
    public static final String COControlGanaderoStaticMapsBaseURL = "COControlGanaderoStaticMapsBaseURL";
    public static final String COControlGanaderoDemoFarmImageURL = "COControlGanaderoDemoFarmImageURL";
}
