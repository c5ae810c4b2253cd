/*
 * Reads the current and the last connected device from one shared-preference file. Each is kept
 * there as JSON under its own key and is turned back into a DeviceInfo with Gson.
 */
package com.altania.wear.utils;

import android.content.Context;
import android.text.TextUtils;

import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tddataaccessmodel.sharedpreference.SharedPreferenceManager;
import com.google.gson.Gson;

/**
 * The connected and the last connected device, as TdDeviceConfigManager stores them.
 */
public class GlobalUtils {
    private static final String DEVICE_FILE = "current_connected_device";

    private GlobalUtils() {
    }

    public static DeviceInfo getCurDeviceInfo(Context context) {
        return read(context, "curDeviceInfo");
    }

    public static DeviceInfo getLastDeviceInfo(Context context) {
        return read(context, "lastDeviceInfo");
    }

    private static DeviceInfo read(Context context, String key) {
        String json = SharedPreferenceManager.getKeyFromSharedpreferences(key, DEVICE_FILE, context);
        // A missing or empty value yields null instead of a parse attempt.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, DeviceInfo.class);
    }
}
