/*
 * Stores the app's persistent settings as typed key-value entries in the base cache: setup flags,
 * sync state, the last device location, current and previous login details, farm selection, a beta
 * flag and notification ids. One shared instance is created lazily from the application context
 * and serves all callers, and the static farm-selection helpers also go through it. Server
 * responses are kept separately in a serialized HashMap file in the app cache directory. Every
 * single-item read or write of that file loads it whole, and every write rewrites it whole. Some
 * getters turn a missing key into false, true or Long.MIN_VALUE, while getLastUserId can return
 * null.
 */
package com.zenmeren.controlganadero.legacy;

import android.content.Context;
import android.location.Location;

import com.zenmeren.commons.BaseApplicationCache;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.controlganadero.legacy.model.FincaTable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class ControlGanaderoApplicationCache extends BaseApplicationCache {

    /**
     * Lazily created single instance shared by all callers; see getInstance.
     */
    private static ControlGanaderoApplicationCache _instance = null;

    /**
     * Keys under which each value is stored in the base cache; changing a string leaves values
     * saved under the old key unread.
     */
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
    private static final String KEY_ORDENYO_ANIMAL_COLUMN_UPDATED = "KEY_ORDENYO_ANIMAL_COLUMN_UPDATED";
    private static final String KEY_FACEBOOK_USER = "KEY_FACEBOOK_USER";
    private static final String KEY_CURRENT_SELECTED_FARM_ID = "KEY_CURRENT_SELECTED_FARM_ID";
    private static final String KEY_LAST_SELECTED_FARM_ID = "KEY_LAST_SELECTED_FARM_ID";
    private static final String KEY_BETA = "KEY_BETA";
    private static final String KEY_NOTIFICATIONS_IDS = "KEY_NOTIFICATIONS_IDS";


    private ControlGanaderoApplicationCache(Context context) {
        super(context);
    }

    /**
     * Gets the shared instance of the cache.
     *
     * @return the instance.
     */

    public static ControlGanaderoApplicationCache getInstance() {
        // Built on the first call with the context from ControlGanaderoApplication.getCurrent();
        // later calls return that same object.
        if (_instance == null) {
            _instance = new ControlGanaderoApplicationCache(ControlGanaderoApplication.getCurrent());
        }
        return _instance;
    }


    public boolean isDatabaseCreated() {
        return getBoolean(KEY_DATABASE_CREATED, false);
    }

    public void setIsDatabaseCreated(boolean value) {
        saveBoolean(KEY_DATABASE_CREATED, value);
    }

    public boolean isInitialDataLoaded() {
        return getBoolean(KEY_INITIAL_DATA_LOADED, false);
    }

    public void setIsInitialDataLoaded(boolean value) {
        saveBoolean(KEY_INITIAL_DATA_LOADED, value);
    }

    public Long getLastSynchronizationTry() {
        return getLong(KEY_LAST_SYNCHRONIZATION_TRY);
    }

    public void setLastSynchronizationTry(Long timestamp) {
        saveLong(KEY_LAST_SYNCHRONIZATION_TRY, timestamp);
    }

    public Location getDeviceLocation() {
        // Coordinates are stored as integers in millionths of a degree; a -1 from getInt for
        // either key means no saved location.
        int latitude = getInt(KEY_DEVICE_LOCATION_LATITUDE_E6);
        int longitude = getInt(KEY_DEVICE_LOCATION_LONGITUDE_E6);
        if (latitude == -1 || longitude == -1) {
            return null;
        } else {
            // The provider name is left empty and only latitude and longitude are restored, e.g. a
            // stored 40500000 becomes 40.5.
            Location location = new Location("");
            location.setLatitude(latitude / 1E6);
            location.setLongitude(longitude / 1E6);
            return location;
        }
    }

    public void setDeviceLocation(Location point) {
        // Multiplying by 1E6 and casting truncates toward zero, keeping six decimals: 40.5 is
        // stored as 40500000 and 10.0000015 as 10000001.
        saveInt(KEY_DEVICE_LOCATION_LATITUDE_E6, (int) (point.getLatitude() * 1E6));
        saveInt(KEY_DEVICE_LOCATION_LONGITUDE_E6, (int) (point.getLongitude() * 1E6));
    }

    public void setAppVersionLastSync(String version) {
        saveString(KEY_APP_VERSION_LAST_SUCCESFULL_SYNC, version);
    }

    public String getAppVersionLastSync() {
        return getString(KEY_APP_VERSION_LAST_SUCCESFULL_SYNC);
    }

    public void setCurrentUser(String user) {
        saveString(KEY_CURRENT_USERNAME, user);
    }

    public String getCurrentUser() {
        return getString(KEY_CURRENT_USERNAME);
    }

    public void setCurrentPassword(String pass) {
        saveString(KEY_CURRENT_PASSWORD, pass);
    }

    public String getCurrentPass() {
        return getString(KEY_CURRENT_PASSWORD);
    }

    public void setCurrentUserId(Long userID) {
        saveLong(KEY_CURRENT_USER_ID, userID);
    }

    public Long getCurrentUserId() {
        Long userId = getLong(KEY_CURRENT_USER_ID);
        // A missing user id is reported as Long.MIN_VALUE instead of null, so the result of this
        // getter is never null.
        if (userId == null) {
            return Long.MIN_VALUE;
        } else {
            return userId;
        }
    }

    public void setLastUser(String user) {
        saveString(KEY_LAST_USERNAME, user);
    }

    public String getLastUser() {
        return getString(KEY_LAST_USERNAME);
    }

    public void setLastPassword(String pass) {
        saveString(KEY_LAST_PASSWORD, pass);
    }

    public String getLastPass() {
        return getString(KEY_LAST_PASSWORD);
    }

    public void setLastUserId(Long userId) {
        saveLong(KEY_LAST_USER_ID, userId);
    }

    public Long getLastUserId() {
        // Unlike getCurrentUserId, passes through whatever getLong gives for a missing key, which
        // can be null.
        return getLong(KEY_LAST_USER_ID);
    }

    public void setFacebookUser(boolean value) {
        saveBoolean(KEY_FACEBOOK_USER, value);
    }

    public boolean isFacebookUser() {
        return getBoolean(KEY_FACEBOOK_USER, false);
    }

    /**
     * Only ever sets the flag to true; nothing here sets it back to false.
     */
    public void setOrdenyoAnimalColumnToFloatUpdated() {
        saveBoolean(KEY_ORDENYO_ANIMAL_COLUMN_UPDATED, true);
    }

    public boolean isOrdenyoAnimalColumnToFloatUpdated() {
        return getBoolean(KEY_ORDENYO_ANIMAL_COLUMN_UPDATED, false);
    }


    /**
     * Read-modify-write of the whole response file: loads every cached response, adds or replaces
     * the one for id, then rewrites the file. A repeated id overwrites the earlier response.
     */
    public void saveCacheResponseItem(String id, String response) {
        HashMap<String, String> responseMap = loadCacheResult();
        if (responseMap == null) {
            responseMap = new HashMap<>();
        }
        responseMap.put(id, response);
        saveCacheResult(responseMap);
    }


    /**
     * Reads the whole file on each call. Returns null when the id is not present, including when
     * the file could not be read, because loadCacheResult then yields an empty map.
     */
    public String getCacheResponseItem(String id) {
        HashMap<String, String> responseMap = loadCacheResult();
        String response = null;
        if (responseMap != null && responseMap.containsKey(id)) {
            response = responseMap.get(id);
        }
        return response;
    }

    /**
     * Replaces the file contents with the given map. Any I/O or serialization exception is caught
     * and ignored, so the method returns normally even if nothing was written.
     */
    public void saveCacheResult(HashMap<String, String> lista) {
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(ControlGanaderoApplication.getCurrent().getCacheDir()
                    .getAbsolutePath() + "/ResponseCache.dat");
            ObjectOutputStream oos = new ObjectOutputStream(fileOutputStream);
            oos.writeObject(lista);
            oos.close();
        } catch (Exception e) {
        }
    }

    public HashMap<String, String> loadCacheResult() {
        // Starting from an empty map means any failure returns an empty map rather than null,
        // including a missing file on first use or an unreadable one.
        HashMap<String, String> map = new HashMap<String, String>();
        try (FileInputStream fis = new FileInputStream(ControlGanaderoApplication.getCurrent().getCacheDir()
                    .getAbsolutePath() + "/ResponseCache.dat");
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            // Unchecked cast; saveCacheResult writes this file with a HashMap<String, String>.
            map = (HashMap<String, String>) ois.readObject();
        } catch (Exception e) {
        }
        return map;
    }

    /**
     * Deletes the response file, so the next load returns an empty map. Logs whether the delete
     * succeeded and does nothing when the file is absent.
     */
    public void clearCacheResult() {
        File file = new File(ControlGanaderoApplication.getCurrent().getCacheDir().getAbsolutePath()
                + "/ResponseCache.dat");
        if (file.exists()) {
            if (file.exists()) {
                boolean result = file.delete();
                LogUtils.d("CACHE RESPONSE CLEAR: " + result);
            }
        }
    }

    /**
     * Returns id of the farm currently selected by the user, or the first farm if none was selected
     *
     * @return farm id (Long.MIN_VALUE if there are no farms)
     */
    public static Long getSelectedFarmId() {
        Long ret;
        // A stored selection takes priority. Otherwise the method falls back to the first farm
        // from FincaTable.findAll() without saving it, so the fallback is recomputed on every call
        // until a farm is selected.
        if (getInstance().containsKey(KEY_CURRENT_SELECTED_FARM_ID)) {
            ret = getInstance().getLong(KEY_CURRENT_SELECTED_FARM_ID);
        } else {
            if (FincaTable.getNumberOfFarms() >= 1) {
                ret = FincaTable.getCurrent().findAll().get(0).getOid();
            } else {
                // With no farms at all, Long.MIN_VALUE marks the absence of a farm.
                ret = Long.MIN_VALUE;
            }
        }
        return ret;
    }

    /**
     * Returns id of the farm selected before the current one
     *
     * @return farm id (Long.MIN_VALUE if no selected)
     */
    public static Long getLastSelectedFarmId() {
        Long ret;
        if (getInstance().containsKey(KEY_LAST_SELECTED_FARM_ID)) {
            ret = getInstance().getLong(KEY_LAST_SELECTED_FARM_ID).longValue();
        } else {
            // Long.MIN_VALUE marks that no earlier farm was recorded.
            ret = Long.MIN_VALUE;
        }
        return ret;
    }

    /**
     * Sets farm id as current and saves the previously selected one as last
     */
    public static void setSelectedFarmId(long farmId) {
        // The comparison unboxes the Long, so ids are compared by value. Example: with current
        // farm 5, selecting 7 saves 5 as last and 7 as current. Selecting 7 again then changes
        // nothing.
        if (getSelectedFarmId() == farmId) {
            return;
        }
        // If nothing was selected before, the first-farm fallback or the Long.MIN_VALUE returned
        // by getSelectedFarmId is recorded as the last farm.
        setLastSelectedFarmId(getSelectedFarmId());
        getInstance().saveLong(KEY_CURRENT_SELECTED_FARM_ID, farmId);
    }

    /**
     * Sets farm id as last
     */
    private static void setLastSelectedFarmId(long farmId) {
        getInstance().saveLong(KEY_LAST_SELECTED_FARM_ID, farmId);
    }

    public void setBeta(boolean isBeta) {
        saveBoolean(KEY_BETA, isBeta);
    }

    public boolean isBeta() {
        // Defaults to true, so a device where setBeta was never called is treated as beta.
        return getBoolean(KEY_BETA, true);
    }

    public void setNotificationsIds(ArrayList<Long> notificationsIds) {
        saveLongArray(KEY_NOTIFICATIONS_IDS, notificationsIds);
    }
    public ArrayList<Long> getNotificationsIds() {
        return getLongArray(KEY_NOTIFICATIONS_IDS);
    }
}
