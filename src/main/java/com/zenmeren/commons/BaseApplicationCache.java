/*
 * Wraps one private SharedPreferences file with typed getters and setters. Every save uses commit,
 * so it writes to disk synchronously on the caller's thread before returning. A missing key reads
 * as -1 for ints, the given default for booleans, and null for the other types; an int saved as -1
 * therefore looks the same as a missing one.
 */
package com.zenmeren.commons;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/** Values the application keeps between runs, in its SharedPreferences. */
public class BaseApplicationCache {

    private static final String PREFERENCES_NAME = "BaseApplicationCache";

    private final SharedPreferences preferences;

    public BaseApplicationCache(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean containsKey(String key) {
        return preferences.contains(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    /** -1 when the key is not stored. */
    public int getInt(String key) {
        return preferences.getInt(key, -1);
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    /** Null when the key is not stored. */
    public Long getLong(String key) {
        // contains is checked first because getLong needs a primitive default; for a missing key
        // the 0 is never returned.
        return preferences.contains(key) ? preferences.getLong(key, 0) : null;
    }

    /** A null value removes the key. */
    public void saveLong(String key, Long value) {
        if (value == null) {
            preferences.edit().remove(key).commit();
        } else {
            preferences.edit().putLong(key, value).commit();
        }
    }

    /** Null when the key is not stored. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    /** Null when the key is not stored. */
    public ArrayList<Long> getLongArray(String key) {
        String joined = preferences.getString(key, null);
        if (joined == null) {
            return null;
        }
        ArrayList<Long> values = new ArrayList<>();
        // split drops trailing empty strings, and the isEmpty check skips the single one that an
        // empty stored string gives, so "" reads as an empty list; a part that is not a number
        // throws NumberFormatException.
        for (String value : joined.split(",")) {
            if (!value.isEmpty()) {
                values.add(Long.valueOf(value));
            }
        }
        return values;
    }

    public void saveLongArray(String key, ArrayList<Long> values) {
        // Removing the key makes getLongArray return null, while an empty list is stored as "" and
        // read back as an empty list.
        if (values == null) {
            preferences.edit().remove(key).commit();
            return;
        }
        StringBuilder joined = new StringBuilder();
        for (Long value : values) {
            // The separator goes only between values, e.g. [3, 15] is stored as "3,15".
            if (joined.length() > 0) {
                joined.append(',');
            }
            joined.append(value);
        }
        preferences.edit().putString(key, joined.toString()).commit();
    }
}
