/*
 * Reads per-device notification settings from one private SharedPreferences file, with each key
 * made from the device id plus a suffix. When no app context is available yet, every read returns
 * its default: an empty set or SWITCH_NOT_SET.
 */
package com.huawei.health.industry.service.manager.servicemanager;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.health.industry.service.utils.ContextUtil;

import java.util.Collections;
import java.util.Set;

/**
 * 设备设置：按设备保存的通知信任应用列表和开关值
 */
public class DeviceSettingsManager {
    public static final String SETTINGS_NAME = "industry_device_settings";

    /**
     * A switch that was never set reads as this value.
     */
    public static final int SWITCH_NOT_SET = -1;

    private static final DeviceSettingsManager INSTANCE = new DeviceSettingsManager();

    public static DeviceSettingsManager getInstance() {
        return INSTANCE;
    }

    public Set<String> getTrustList(String deviceId) {
        SharedPreferences settings = getSettings();
        if (settings == null) {
            return Collections.emptySet();
        }
        // For device "D1" the key is "D1_trustList". The set returned by getStringSet must not be
        // modified by callers.
        return settings.getStringSet(deviceId + "_trustList", Collections.emptySet());
    }

    public int getSwitchValue(String deviceId, String switchKey) {
        SharedPreferences settings = getSettings();
        if (settings == null) {
            return SWITCH_NOT_SET;
        }
        // For device "D1" and switch "sw" the key is "D1_sw".
        return settings.getInt(deviceId + "_" + switchKey, SWITCH_NOT_SET);
    }

    private SharedPreferences getSettings() {
        Context context = ContextUtil.getAppContext();
        // Null before ContextUtil has a context; both readers turn that into their defaults.
        return context == null ? null : context.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);
    }
}
