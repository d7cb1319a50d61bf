/*
 * Holds app-wide constants (a name format, date formatters, string keys) and a lazily created
 * singleton that answers menu title and image lookups from two maps. It also holds a nested WS
 * class that builds web-service URLs. The date formatters are shared static instances created
 * once, when the class loads, with the default locale of that moment.
 */
package com.zenmeren.controlganadero.legacy.utils;

import com.zenmeren.controlganadero.legacy.custom.TodaySimpleDateFormat;
import com.zenmeren.controlganadero.legacy.settings.AppSettings;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

public class StaticResources {

    /**
     * Joins two strings with a middle dot and a space on each side, e.g. formatting "A" and "B"
     * gives "A · B".
     */
    public static final String ANIMAL_NAME_FORMAT = "%s \u00b7 %s";

    public static final int DEFAULT_MAP_ZOOM = 15;

    /**
     * Four-digit year, then two-digit month and day, separated by slashes; the locale is fixed at
     * class load, so a later locale change does not reach it.
     */
    public static final SimpleDateFormat DATE_FORMAT_NUMERIC = new SimpleDateFormat(
            "yyyy/MM/dd", Locale.getDefault());
    /**
     * Day, then the full month name in the default locale, then the year, separated by spaces.
     */
    public static final SimpleDateFormat DATE_FORMAT_NORMAL = new SimpleDateFormat(
            "dd MMMM yyyy", Locale.getDefault());
    /**
     * Uses the same patterns as the two formats above, but is built through TodaySimpleDateFormat
     * with no locale argument.
     */
    public static final TodaySimpleDateFormat DATE_FORMAT_NUMERIC_TODAY =
            new TodaySimpleDateFormat("yyyy/MM/dd");
    public static final TodaySimpleDateFormat DATE_FORMAT_NORMAL_TODAY =
            new TodaySimpleDateFormat("dd MMMM yyyy");
    public static final SimpleDateFormat REPORT_DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd", Locale.getDefault());


    public static int ITEMS_LIMIT_PER_TABLE = 3;
    public static final String PARSE_APERTURA_APP = "TIMESTAMP_APERTURA_APLICACION";
    public static final String PARSE_USER_ID = "USER_ID";

    /**
     * The constructor assigns this field itself, and getInstance assigns the same object to it
     * again.
     */
    private static StaticResources _INSTANCE;

	private HashMap<String, String> hashMenuTitles;
    private HashMap<String, Integer> hashMenuImages;

    private StaticResources() {
        _INSTANCE = this;
        hashMenuTitles = new HashMap<>();
        hashMenuImages = new HashMap<>();
        populateHashes();
    }

    /**
     * The first call creates the instance, whose constructor runs populateHashes; every later call
     * returns that same object.
     */
    public static StaticResources getInstance() {
        if (_INSTANCE == null)
            _INSTANCE = new StaticResources();

        return _INSTANCE;
    }

    /**
     * Empties both maps; getMenuTitles and getMenuImages call this whenever their map is empty,
     * before they look up a key.
     */
    private void populateHashes() {
        hashMenuTitles.clear();
        hashMenuImages.clear();
    }

    /**
     * Returns the title mapped to the menu key, or null when the key has no entry.
     */
    public String getMenuTitles(String menu) {
        if (hashMenuTitles.isEmpty())
            populateHashes();

        return hashMenuTitles.get(menu);
    }

    public Integer getMenuImages(String menu) {
        if (hashMenuImages.isEmpty())
            populateHashes();

        return hashMenuImages.get(menu);
    }

    public class Parse {
        /**
         * Holds the same text as PARSE_USER_ID, so both names reach the same key.
         */
        public static final String USER_ID = "USER_ID";
        public static final String LANGUAGE = "LANGUAGE";
    }

    /**
     * Each method asks AppSettings for the base URL on every call and appends its own path. Keep
     * each suffix exactly as written: some end with a slash and some, such as
     * "/show-report-hierarchy", do not.
     */
    public static class WS {

        public static String getUrlWsSendFarmInvitation() {
            return AppSettings
                    .getInstance()
                    .getCOControlGanaderoWebserviceBaseURL()
                    + "/send-invitation/";
        }

        public static String getUrlWsGenerateReport() {
            return AppSettings
                    .getInstance()
                    .getCOControlGanaderoWebserviceBaseURL()
                    + "/generate-report/";
        }

        public static String getUrlWsGenerateHierachy() {
            return AppSettings
                    .getInstance()
                    .getCOControlGanaderoWebserviceBaseURL()
                    + "/show-report-hierarchy";
        }

        public static String getUrlWsUserNotifications() {
            return AppSettings
                    .getInstance()
                    .getCOControlGanaderoWebserviceBaseURL()
                    + "/notifications/";
        }

        public static String getUrlWsExportAnimalProfile() {
            return AppSettings
                    .getInstance()
                    .getCOControlGanaderoWebserviceBaseURL()
                    + "/export-animal-profile";
        }

        public static String getUrlWsImportInfoAnimals() {
            return AppSettings
                    .getInstance()
                    .getCOControlGanaderoWebserviceBaseURL()
                    + "/request-import-info-animales";
        }

        public static String getUrlWsImportAnimalWeightsHistory() {
            return AppSettings
                    .getInstance()
                    .getCOControlGanaderoWebserviceBaseURL()
                    + "/request-import-info-weights";
        }

        public static String getUrlGetUserFarms() {
            return AppSettings
                    .getInstance()
                    .getCOControlGanaderoWebserviceBaseURL()
                    + "/get-user-fincas/";
        }
        public static String getUrlAcceptSoldAnimals() {
            return AppSettings
                    .getInstance()
                    .getCOControlGanaderoWebserviceBaseURL()
                    + "/accept-animals-sold/";
        }
        public static String getUrlWsUploadImage() {
            return AppSettings
                    .getInstance()
                    .getCOControlGanaderoWebserviceBaseURL()
                    + "/upload-image/";
        }
    }
}
