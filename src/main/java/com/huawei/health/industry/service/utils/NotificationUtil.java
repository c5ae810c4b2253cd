/*
 * Static checks that decide whether a phone notification is pushed to the wearable and how it is
 * treated: whether the source is another installed and enabled app, which call and contacts apps
 * need special handling, and which call features the connected device supports. Package lookups
 * are cached in a concurrent map that packageReceiver clears one entry at a time. init must run
 * first; until then isMeetPushCondition returns false for every package.
 */
package com.huawei.health.industry.service.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.health.industry.service.constants.CapabilityConstants;
import com.huawei.health.industry.service.logmodel.logutil.LogUtil;
import com.huawei.health.industry.service.manager.devicemanager.DeviceManager;
import com.huawei.hwcommonmodel.utils.CapabilityUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 通知推送条件工具类
 */
public class NotificationUtil {
    public static final String TAG = "NotificationUtil";

    public static final String SAMSUNG_DIALER = "com.samsung.android.dialer";

    /**
     * Membership tests use exact package names, so a renamed or cloned package does not match.
     */
    public static final Set<String> CONTACTS_PACKAGES = new HashSet<>(Arrays.asList(
        "com.android.contacts", "com.huawei.contacts", "com.hihonor.contacts"));

    /**
     * Call apps whose incoming-call notification is an ongoing one.
     */
    public static final Set<String> ONGOING_CALL_PACKAGES = new HashSet<>(Arrays.asList(
        "com.whatsapp", "com.gbox.com.whatsapp", "org.telegram.messenger"));

    /**
     * Set by init; isMeetPushCondition returns false while it is null.
     */
    public static Context sContext;

    /**
     * Whether each package asked about is installed and enabled. An installed or removed package
     * drops its entry, so it is looked up again.
     */
    public static final Map<String, Boolean> PACKAGE_ENABLED = new ConcurrentHashMap<>(16);

    public static final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A package broadcast carries a package: URI whose scheme-specific part is the package
            // name; dropping that entry forces a fresh PackageManager lookup on the next check.
            Uri data = intent == null ? null : intent.getData();
            if (data != null && data.getSchemeSpecificPart() != null) {
                PACKAGE_ENABLED.remove(data.getSchemeSpecificPart());
            }
        }
    };

    public static void init(Context context) {
        sContext = context;
    }

    public static void unregister(Context context) {
        if (context == null) {
            return;
        }
        // Unregistering a receiver that is not registered throws IllegalArgumentException; it is
        // only logged as a warning.
        try {
            context.unregisterReceiver(packageReceiver);
        } catch (IllegalArgumentException e) {
            LogUtil.warn(TAG, "packageReceiver not registered");
        }
    }

    /**
     * A package meets the push condition when it is another app that is installed and enabled.
     */
    public static boolean isMeetPushCondition(String packageName) {
        // The app's own package is never pushed.
        if (TextUtils.isEmpty(packageName) || sContext == null
            || packageName.equals(sContext.getPackageName())) {
            return false;
        }
        Boolean isEnabled = PACKAGE_ENABLED.get(packageName);
        if (isEnabled == null) {
            try {
                // Flags 0 asks for the plain ApplicationInfo; its enabled field is false when the
                // app is disabled on the phone.
                ApplicationInfo info = sContext.getPackageManager().getApplicationInfo(packageName, 0);
                isEnabled = info.enabled;
            } catch (PackageManager.NameNotFoundException e) {
                // A package that is not installed is cached as false, so repeated checks skip the
                // lookup until a broadcast removes the entry.
                isEnabled = false;
            }
            PACKAGE_ENABLED.put(packageName, isEnabled);
        }
        return isEnabled;
    }

    /**
     * The Samsung dialer's ongoing call notification carries no post time (when is 0).
     */
    public static boolean isSamsungDialer(String packageName, long when) {
        return SAMSUNG_DIALER.equals(packageName) && when == 0;
    }

    public static boolean isContactsPackage(String packageName) {
        return CONTACTS_PACKAGES.contains(packageName);
    }

    public static boolean isSamsungPhone() {
        // Case is ignored: "samsung" and "Samsung" both match, and the fixed English locale keeps
        // the upper-casing independent of the phone's language.
        return "SAMSUNG".equals(Build.MANUFACTURER.toUpperCase(Locale.ENGLISH));
    }

    public static boolean isOngoingFlagRequired(String packageName) {
        return ONGOING_CALL_PACKAGES.contains(packageName);
    }

    public static boolean isSupportWechatVoicePush(String deviceId) {
        return isSupportCapability(deviceId, CapabilityConstants.DEVICE_SUPPORT_WECHAT_CALL_PUSH);
    }

    /**
     * Ring calls from other apps need the device's app-call push capability.
     */
    public static boolean isSupportRingCall(String deviceId, String packageName) {
        // An empty package name is rejected before the device is looked up.
        return !TextUtils.isEmpty(packageName)
            && isSupportCapability(deviceId, CapabilityConstants.DEVICE_SUPPORT_OVERSEAS_APP_CALL_PUSH);
    }

    public static boolean isSupportImCall(String deviceId) {
        return isSupportCapability(deviceId, CapabilityConstants.DEVICE_SUPPORT_REMIND_TYPE);
    }

    private static boolean isSupportCapability(String deviceId, int capability) {
        // The device is looked up again on each call, so these checks follow the device currently
        // registered under that id.
        return CapabilityUtils.checkSupportCapability(
            DeviceManager.DeviceManagerHolder.INSTANCE.getDeviceByDeviceId(deviceId), capability);
    }
}
