/*
 * Reads and writes values in private SharedPreferences files chosen by the name each call passes,
 * so calls with the same module id or file name share one file. Static methods take a Context,
 * while instance methods use BaseApplication.getContext().
 */
package com.altania.tddataaccessmodel.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tddataaccessmodel.utils.StorageParams;

import java.util.Map;

/**
 * Key-value storage of the SDK: one SharedPreferences file per module id or device.
 */
public class SharedPreferenceManager {
    private static final SharedPreferenceManager INSTANCE = new SharedPreferenceManager();

    private SharedPreferenceManager() {
    }

    public static SharedPreferenceManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences file(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void setSharedPreference(Context context, String moduleId, String key, String value,
            StorageParams params) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so an
        // immediate read sees the new value.
        file(context, moduleId).edit().putString(key, value).apply();
    }

    public static String getSharedPreference(Context context, String moduleId, String key) {
        // A missing key gives null here but "" from getKeyFromSharedpreferences and
        // getStringFromSp.
        return file(context, moduleId).getString(key, null);
    }

    public static Map<String, ?> getAllSharedPreferencesById(Context context, String moduleId) {
        // Edits to the returned map are not written back to the file.
        return file(context, moduleId).getAll();
    }

    public static void resetSharedPreference(Context context, String moduleId) {
        file(context, moduleId).edit().clear().apply();
    }

    public static void putInfoToSharedpreferences(String key, String value, String fileName, Context context) {
        file(context, fileName).edit().putString(key, value).apply();
    }

    public static String getKeyFromSharedpreferences(String key, String fileName, Context context) {
        return file(context, fileName).getString(key, "");
    }

    /**
     * Integer, Boolean and Long keep their types, and anything else goes through String.valueOf,
     * so a Float 1.5f is saved as "1.5" and null as "null".
     */
    public void saveValueToSp(String fileName, String key, Object value) {
        SharedPreferences.Editor editor = file(BaseApplication.getContext(), fileName).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public int getIntFromSp(String fileName, String key) {
        return getIntFromSp(fileName, key, 0);
    }

    public int getIntFromSp(String fileName, String key, int defaultValue) {
        return getIntFromSp(BaseApplication.getContext(), fileName, key, defaultValue);
    }

    public int getIntFromSp(Context context, String fileName, String key, int defaultValue) {
        // getInt throws ClassCastException if the key holds a non-int value, such as a string from
        // saveValueToSp; a missing key gives defaultValue, which is 0 through the shorter
        // overloads.
        return file(context, fileName).getInt(key, defaultValue);
    }

    public String getStringFromSp(String fileName, String key) {
        return file(BaseApplication.getContext(), fileName).getString(key, "");
    }
}
