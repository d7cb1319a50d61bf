/*
 * Persists the app's session and settings as a single, lazily created instance, using the
 * key-value helpers inherited from BaseApplicationCache. Flags for database setup and initial
 * load, the last sync attempt, login credentials and user ids, device location and seen
 * notification ids each map to one key constant. Farm selection uses two keys: changing the
 * current farm first copies the previous one into the "last" key. Server responses are cached
 * separately as a serialized String-to-String map in ResponseCache.dat in the app cache directory,
 * and that file is read and rewritten whole on each item access.
 */
package com.zenmeren.controlganadero;

import android.content.Context;
import android.location.Location;

import com.zenmeren.commons.BaseApplicationCache;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.controlganadero.model.FincaTable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class ControlGanaderoApplicationCache extends BaseApplicationCache {

    private static final String KEY_DATABASE_CREATED = "DATABASE_CREATED";
    private static final String KEY_INITIAL_DATA_LOADED = "INITIAL_DATA_LOADED";
    private static final String KEY_LAST_SYNCHRONIZATION_TRY = "LAST_SYNCHRONIZATION_TRY";
    private static final String KEY_DEVICE_LOCATION_LATITUDE_E6 = "KEY_DEVICE_LOCATION_LATITUDE_E6";
    private static final String KEY_DEVICE_LOCATION_LONGITUDE_E6 = "KEY_DEVICE_LOCATION_LONGITUDE_E6";
    private static final String KEY_APP_VERSION_LAST_SUCCESFULL_SYNC = "KEY_APP_VERSION_LAST_SUCCESFULL_SYNC";
    private static final String KEY_CURRENT_USERNAME = "CURRENT_USERNAME";
    private static final String KEY_CURRENT_PASSWORD = "CURRENT_PASSWORD";
    private static final String KEY_CURRENT_USER_ID = "CURRENT_USER_ID";
    private static final String KEY_LAST_USERNAME = "LAST_USERNAME";
    private static final String KEY_LAST_PASSWORD = "LAST_PASSWORD";
    private static final String KEY_LAST_USER_ID = "LAST_USER_ID";
    private static final String KEY_CURRENT_SELECTED_FARM_ID = "KEY_CURRENT_SELECTED_FARM_ID";
    private static final String KEY_LAST_SELECTED_FARM_ID = "KEY_LAST_SELECTED_FARM_ID";
    private static final String KEY_FACEBOOK_USER = "KEY_FACEBOOK_USER";
    private static final String KEY_ORDENYO_ANIMAL_COLUMN_UPDATED = "KEY_ORDENYO_ANIMAL_COLUMN_UPDATED";
    private static final String KEY_BETA = "KEY_BETA";
    private static final String KEY_NOTIFICATIONS_IDS = "KEY_NOTIFICATIONS_IDS";


    /**
     * Shared instance, null until the first getInstance call.
     */
    private static ControlGanaderoApplicationCache _instance;

    private ControlGanaderoApplicationCache(Context context) {
        super(context);
    }

    /**
     * Builds the instance on the first call from the application object returned by
     * ControlGanaderoApplication.getCurrent(), and returns that same instance on later calls.
     */
    public static ControlGanaderoApplicationCache getInstance() {
        if (_instance == null) {
            _instance = new ControlGanaderoApplicationCache(ControlGanaderoApplication.getCurrent());
        }

        return _instance;
    }


    public boolean isDatabaseCreated() {
        return getBoolean(KEY_DATABASE_CREATED, false);
    }

    public void setIsDatabaseCreated(boolean isDatabaseCreated) {
        saveBoolean(KEY_DATABASE_CREATED, isDatabaseCreated);
    }

    public boolean isInitialDataLoaded() {
        return getBoolean(KEY_INITIAL_DATA_LOADED, false);
    }

    public void setIsInitialDataLoaded(boolean isInitialLoadFinished) {
        saveBoolean(KEY_INITIAL_DATA_LOADED, isInitialLoadFinished);
    }

    public Long getLastSynchronizationTry() {
        return getLong(KEY_LAST_SYNCHRONIZATION_TRY);
    }

    public void setLastSynchronizationTry(Long timestamp) {
        saveLong(KEY_LAST_SYNCHRONIZATION_TRY, timestamp);
    }


    /**
     * Rebuilds a Location from two stored integers holding degrees times one million, so 40416775
     * reads back as 40.416775. A -1 from getInt for either coordinate makes the method return null
     * instead.
     */
    public Location getDeviceLocation() {
        Location location = null;
        int latitudeE6 = this.getInt(KEY_DEVICE_LOCATION_LATITUDE_E6);
        int longitudeE6 = this.getInt(KEY_DEVICE_LOCATION_LONGITUDE_E6);
        if (latitudeE6 != -1 && longitudeE6 != -1) {
            // The provider name is empty because the Location only carries coordinates.
            location = new Location("");
            location.setLatitude(latitudeE6 / 1E6D);
            location.setLongitude(longitudeE6 / 1E6D);
        }
        return location;
    }

    /**
     * Stores each coordinate as whole microdegrees, and the int cast drops digits past the sixth
     * decimal, so 40.41677599 is saved as 40416775. A null value throws on getLatitude.
     */
    public void setDeviceLocation(Location value) {
        this.saveInt(KEY_DEVICE_LOCATION_LATITUDE_E6, (int) (value.getLatitude() * 1E6));
        this.saveInt(KEY_DEVICE_LOCATION_LONGITUDE_E6, (int) (value.getLongitude() * 1E6));
    }

    public void setAppVersionLastSync(String version) {
        this.saveString(KEY_APP_VERSION_LAST_SUCCESFULL_SYNC, version);
    }

    public String getAppVersionLastSync() {
        return this.getString(KEY_APP_VERSION_LAST_SUCCESFULL_SYNC);
    }

    public void setCurrentUser(String currentUser) {
        this.saveString(KEY_CURRENT_USERNAME, currentUser);
    }

    public String getCurrentUser() {
        return this.getString(KEY_CURRENT_USERNAME);
    }

    public void setCurrentPassword(String pass) {
        this.saveString(KEY_CURRENT_PASSWORD, pass);
    }

    public String getCurrentPass() {
        return this.getString(KEY_CURRENT_PASSWORD);
    }

    public void setCurrentUserId(Long userId) {
        this.saveLong(KEY_CURRENT_USER_ID, userId);
    }

    /**
     * Falls back to Long.MIN_VALUE when getLong gives null, so callers get a number before any
     * user is stored; getLastUserId has no such fallback.
     */
    public Long getCurrentUserId() {
        Long res = this.getLong(KEY_CURRENT_USER_ID);
        return res == null ? Long.MIN_VALUE : res;
    }


    public void setLastUser(String currentUser) {
        this.saveString(KEY_LAST_USERNAME, currentUser);
    }

    public String getLastUser() {
        return this.getString(KEY_LAST_USERNAME);
    }

    public void setLastPassword(String pass) {
        this.saveString(KEY_LAST_PASSWORD, pass);
    }

    public String getLastPass() {
        return this.getString(KEY_LAST_PASSWORD);
    }

    public void setLastUserId(Long userId) {
        this.saveLong(KEY_LAST_USER_ID, userId);
    }

    public Long getLastUserId() {
        return getLong(KEY_LAST_USER_ID);
    }

    /**
     * indica si el actual usuario es o no de facebook
     */
    public void setFacebookUser(boolean value) {
        this.saveBoolean(KEY_FACEBOOK_USER, value);
    }

    public boolean isFacebookUser() {
        return getBoolean(KEY_FACEBOOK_USER, false);
    }


    public void setOrdenyoAnimalColumnToFloatUpdated() {
        this.saveBoolean(KEY_ORDENYO_ANIMAL_COLUMN_UPDATED, true);
    }

    public boolean isOrdenyoAnimalColumnToFloatUpdated() {
        return this.getBoolean(KEY_ORDENYO_ANIMAL_COLUMN_UPDATED, false);
    }

    /**
     * Read-modify-write of the whole file: the current map is loaded, one entry is added or
     * replaced, and the full map is written back.
     */
    public void saveCacheResponseItem(String name, String value) {
        HashMap<String, String> mHashMap = this.loadCacheResult();
        // Covers a file that holds a serialized null map.
        if (mHashMap == null) {
            mHashMap = new HashMap<String, String>();
        }
        mHashMap.put(name, value);
        this.saveCacheResult(mHashMap);
    }

    /**
     * Returns null both when the key is missing and when its stored value is null.
     */
    public String getCacheResponseItem(String name) {
        HashMap<String, String> mHashMap = this.loadCacheResult();
        if (mHashMap != null && mHashMap.containsKey(name)) {
            return mHashMap.get(name);
        }
        return null;
    }

    /**
     * Guarda una cache de respuestas en un hashmap
     */
    public void saveCacheResult(HashMap<String, String> mHashMap) {
        // Any failure while opening or writing is swallowed, leaving whatever the file held.
        // Closing the object stream also closes the file stream under it.
        try {
            FileOutputStream mFileOutputStream = new FileOutputStream(ControlGanaderoApplication.getCurrent().getCacheDir().getAbsolutePath() + "/ResponseCache.dat");
            ObjectOutputStream mObjectOutputStream = new ObjectOutputStream(mFileOutputStream);
            mObjectOutputStream.writeObject(mHashMap);
            mObjectOutputStream.close();
        } catch (Exception e) {

        }
    }

    /**
     * Carga una cache de respuestas desde fichero en un hashmap
     */
    @SuppressWarnings("unchecked")
    public HashMap<String, String> loadCacheResult() {
        // Starts with an empty map, so a missing or unreadable file yields an empty cache rather
        // than an exception.
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        FileInputStream mFileInputStream = null;
        try {
            mFileInputStream = new FileInputStream(ControlGanaderoApplication.getCurrent().getCacheDir().getAbsolutePath() + "/ResponseCache.dat");
            ObjectInputStream mObjectInputStream = new ObjectInputStream(mFileInputStream);
            // If the file holds something that is not a HashMap, the cast throws and the empty map
            // from above is returned.
            mHashMap = (HashMap<String, String>) mObjectInputStream.readObject();
        } catch (Exception e) {

        } finally {
            // The file stream is closed in finally whether or not reading succeeded, and errors on
            // close are ignored.
            if (mFileInputStream != null) {
                try {
                    mFileInputStream.close();
                } catch (Exception e) {

                }
            }
        }
        return mHashMap;
    }

    /**
     * borra si existe una cache de respuestas
     */
    public void clearCacheResult() {
        File mSaveFile = new File(ControlGanaderoApplication.getCurrent().getCacheDir().getAbsolutePath() + "/ResponseCache.dat");
        if (mSaveFile != null && mSaveFile.exists()) {
            // Logs whether delete() succeeded; when no file exists, nothing is deleted or logged.
            LogUtils.d("CACHE RESPONSE CLEAR: " + mSaveFile.delete());
        }
    }

    /**
     * An explicitly stored selection wins first. Next comes the oid of the first farm from
     * FincaTable's findAll, and Long.MIN_VALUE when there are no farms. The fallback is worked out
     * on each call and never written to the cache.
     */
    public static Long getSelectedFarmId() {
        if (getInstance().containsKey(KEY_CURRENT_SELECTED_FARM_ID)) {
            return getInstance().getLong(KEY_CURRENT_SELECTED_FARM_ID);
        }
        if (FincaTable.getNumberOfFarms() >= 1) {
            return FincaTable.getCurrent().findAll().get(0).getOid();
        }
        return Long.MIN_VALUE;
    }

    /**
     * Long.MIN_VALUE means no earlier farm has been recorded.
     */
    public static Long getLastSelectedFarmId() {
        return getInstance().containsKey(KEY_LAST_SELECTED_FARM_ID) ? getInstance().getLong(KEY_LAST_SELECTED_FARM_ID) : Long.MIN_VALUE;
    }

    /**
     * @param value el identificador de la finca seleccionada.
     */
    public static void setSelectedFarmId(long value) {
        // Selecting the farm already in effect returns early, so the last-selected id is not
        // overwritten with the same value. Otherwise the previous effective id, which may be the
        // first-farm fallback or Long.MIN_VALUE, is saved as last before the new id is stored.
        // Reversing that order would record the new id as last. Example: with current 5, selecting
        // 8 gives last 5 and current 8, and selecting 8 again changes nothing.
        if (getSelectedFarmId() == value) {
            return;
        }
        // Se guarda la finca seleccionada hasta ahora como la última seleccionada
        setLastSelectedFarmId(getSelectedFarmId());

        // Guarda la finca seleccionada en el caché
        getInstance().saveLong(KEY_CURRENT_SELECTED_FARM_ID, value);
    }

    private static void setLastSelectedFarmId(long value) {
        getInstance().saveLong(KEY_LAST_SELECTED_FARM_ID, value);
    }

    public void setBeta(boolean value) {
        this.saveBoolean(KEY_BETA, value);
    }

    public boolean isBeta() {
        // Unlike the other flags, beta defaults to true when never stored.
        return this.getBoolean(KEY_BETA, true);
    }


    /**
     * Insertamos todos los ids de las notificaciones ya vistas
     *
     * @param ids los ids de las notificaciones ya vistas
     */
    public void setNotificationsIds(ArrayList<Long> ids) {
        // Replaces the whole stored list, so adding one id means reading the list, appending and
        // saving it back.
        saveLongArray(KEY_NOTIFICATIONS_IDS, ids);
    }

    /**
     * @return todos los ids de las notificaciones ya vistas
     */
    public ArrayList<Long> getNotificationsIds() {
        return getLongArray(KEY_NOTIFICATIONS_IDS);
    }
}
