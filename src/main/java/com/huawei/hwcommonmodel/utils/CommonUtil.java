/*
 * Reads phone facts: the manufacturer is upper-cased with an English locale so the brand checks
 * ignore case whatever the user's locale, and the default SMS package is looked up through the app
 * context, with a null context or null package both giving an empty string.
 */
package com.huawei.hwcommonmodel.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Telephony;

import com.huawei.hwcommonmodel.application.BaseApplication;

import java.util.Locale;

/**
 * Phone system helpers
 */
public class CommonUtil {
    public static boolean isHuaweiSystem() {
        return "HUAWEI".equals(Build.MANUFACTURER.toUpperCase(Locale.ENGLISH));
    }

    public static boolean isHonor() {
        return "HONOR".equals(Build.MANUFACTURER.toUpperCase(Locale.ENGLISH));
    }

    /**
     * The default SMS app of the phone, or "" when it is unknown.
     */
    public static String getSmsPkgName() {
        Context context = BaseApplication.getContext();
        String smsPkgName = context == null ? null : Telephony.Sms.getDefaultSmsPackage(context);
        return smsPkgName == null ? "" : smsPkgName;
    }
}
