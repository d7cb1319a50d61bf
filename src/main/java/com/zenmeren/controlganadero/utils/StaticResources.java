/*
 * Holds app-wide constants: the display and report date formats, a name pattern, the map zoom,
 * tracking key names and the web service endpoint URLs. Endpoint URLs are built from the base URL
 * in AppSettings on every call, so a change there applies to the next request. A lazily created
 * singleton also owns two string-keyed maps for menu titles and images, which are read through
 * getMenuTitles and getMenuImages.
 */
package com.zenmeren.controlganadero.utils;

import com.zenmeren.controlganadero.custom.TodaySimpleDateFormat;
import com.zenmeren.controlganadero.settings.AppSettings;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

public class StaticResources {

    /**
     * Joins two values with a middle dot; for example, String.format(ANIMAL_NAME_FORMAT, "A12",
     * "B3") gives "A12 · B3".
     */
    public final static String ANIMAL_NAME_FORMAT = "%s \u00b7 %s";

    /**
     * These formatters are created once, at class load, with the device locale at that moment, so
     * month names in the "MMMM" patterns follow that locale. SimpleDateFormat keeps state while it
     * works, so sharing one instance across threads needs outside synchronisation.
     */
    public final static SimpleDateFormat DATE_FORMAT_NUMERIC = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    public final static SimpleDateFormat DATE_FORMAT_NORMAL = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
    public final static TodaySimpleDateFormat DATE_FORMAT_NUMERIC_TODAY = new TodaySimpleDateFormat("yyyy/MM/dd");
    public final static TodaySimpleDateFormat DATE_FORMAT_NORMAL_TODAY = new TodaySimpleDateFormat("dd MMMM yyyy");
    public final static SimpleDateFormat REPORT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * This field is not final, so any code can change this shared limit at run time.
     */
    public static int ITEMS_LIMIT_PER_TABLE = 3;


    public static final int DEFAULT_MAP_ZOOM = 15;
    private HashMap<String, String> hashMenuTitles = new HashMap<>();
    private HashMap<String, Integer> hashMenuImages = new HashMap<>();

    private static StaticResources _INSTANCE;

    //region PARSE
    public final static String PARSE_APERTURA_APP = "TIMESTAMP_APERTURA_APLICACION";
    /**
     * This is a non-static inner class, but its constants are compile-time strings that can be
     * used without an instance.
     */
    public class Parse {
        public final static String USER_ID = "USER_ID";
        public final static String LANGUAGE = "LANGUAGE";
    }
    public final static String PARSE_USER_ID = "USER_ID";
    //endregion

    public static class WS {
        public static String getUrlWsDeleteFarmInvitation() {
            // Each path is appended to the base URL unchanged, including whether or not it ends in
            // a slash.
            return AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL() + "/delete-invitation/";
        }
        public static String getUrlWsSendFarmInvitation() {
            return AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL() + "/send-invitation/";
        }
        public static String getUrlWsGenerateReport() {
            return AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL() + "/generate-report/";
        }
        public static String getUrlWsGenerateHierachy() {
            return AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL() + "/show-report-hierarchy";
        }
        public static String getUrlWsUserNotifications() {
            return AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL() + "/notifications/";
        }
        public static String getUrlWsExportAnimalProfile() {
            return AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL() + "/export-animal-profile";
        }
        public static String getUrlWsImportInfoAnimals() {
            return AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL() + "/request-import-info-animales";
        }
        public static String getUrlWsImportAnimalWeightsHistory() {
            return AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL() + "/request-import-info-weights";
        }
        public static String getUrlGetUserFarms() {
            return AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL() + "/get-user-fincas/";
        }
        public static String getUrlAcceptSoldAnimals() {
            return AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL() + "/accept-animals-sold/";
        }

        public static String getUrlWsUploadImage() {
            return AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL() + "/upload-image/";
        }
    }
    private StaticResources() {
        // The constructor stores itself as the instance, so the assignment in getInstance stores
        // the same object.
        _INSTANCE = this;
        populateHashes();
    }

    public static StaticResources getInstance() {
        if (_INSTANCE == null)
            _INSTANCE = new StaticResources();
        return _INSTANCE;
    }


    private void populateHashes() {
        hashMenuTitles.clear();
        hashMenuImages.clear();
    }

    public String getMenuTitles(String key) {
        // An empty map first goes through populateHashes before the lookup. HashMap.get returns
        // null for a key that is not present.
        if (hashMenuTitles.isEmpty())
            populateHashes();
        return hashMenuTitles.get(key);
    }

    public Integer getMenuImages(String key) {
        if (hashMenuImages.isEmpty())
            populateHashes();
        return hashMenuImages.get(key);
    }

}
