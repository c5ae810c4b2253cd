/*
 * Static checks that sort a DeviceInfo by its product type code and by the prefix of its device
 * name, and then pick device-specific behaviour from that result. Some checks need both a name
 * prefix and an accepted type, while others accept either one. Each check logs its inputs through
 * TdLogUtil before it decides. isSmartWatchProduct, getLevelValByProductType and isNeedSendHuid
 * are built on the single-family checks, so editing a prefix or type list there changes them as
 * well. A null device gives a fixed result: false in most checks, true in
 * isNeedResetHeartZoneParam and isNeedSendHuid, and the unchanged level in
 * getLevelValByProductType.
 */
package com.altania.constants;

import android.text.TextUtils;

import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tdlogsmodel.TdLogUtil;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Declared abstract with only static members, so it is used without creating an instance.
 */
public abstract class ProductUtil {

    private static final String TAG = "ProductUtil";

    /**
     * A null device gives false. Otherwise the product type decides: types 19, 34, 45, 61, 58 and
     * 88 give false, type 71 defers to checkProductName, and types 57, 81, 72, 73, 77, 78 and 79
     * give true. Any other type is logged at info level and also gives true, so an unlisted type
     * defaults to true.
     */
    public static boolean checkRequestFileUsedSer44(DeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            TdLogUtil.d(TAG, "checkPeriodRriFileUseSer44" + deviceInfo.getDeviceName());
            int type = deviceInfo.getProductType();
            switch (type) {
                case 19:
                case 34:
                case 45:
                case 61:
                    return false;
                case 58:
                case 88:
                    return false;
                case 71:
                    return checkProductName(deviceInfo);
                case 57:
                case 81:
                    return true;
                case 72:
                case 73:
                    return true;
                case 77:
                case 78:
                case 79:
                    return true;
                default:
                    TdLogUtil.i(TAG, "checkPeriodRriFileUseSer44 not defined " + deviceInfo.getDeviceName());
                    break;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * True unless the device name starts with the one prefix tested here, and false for a null
     * device. For type 71 this is the whole result of checkRequestFileUsedSer44.
     */
    public static boolean checkProductName(DeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            return !deviceInfo.getDeviceName().startsWith("HUAWEI Band 6-");
        } else {
            return false;
        }
    }

    /**
     * 是否为GT2,
     * GT2 Pro产品形态与GT2相同 此函数不区分。
     * 
     * @param deviceInfo deviceInfo
     * @return true:是GT2 false：不是GT2
     */
    public static boolean isGT2Product(final DeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            String devName = deviceInfo.getDeviceName();
            int productType = deviceInfo.getProductType();
            TdLogUtil.d(TAG, new Object[]{"isGT2Product " + productType + devName});
            // TextUtils.isEmpty covers both a null and an empty name, and either returns false
            // before any prefix test.
            if (TextUtils.isEmpty(devName)) {
                return false;
            }
            // Both parts must hold: one of the two name prefixes and a type of 34 or -1. For
            // example, a matching name with type 45 gives false.
            return (devName.startsWith("HUAWEI WATCH GT 2-")
                    || devName.startsWith("HUAWEI WATCH GT 2 Pro-"))
                    && (productType == 34
                    || productType == -1);
        } else {
            return false;
        }
    }

    /**
     * Either part is enough here: a matching name prefix, or type 57 or 78 with any name at all.
     * So a type-57 device is accepted even when its name is unrelated.
     */
    public static boolean isWatch3Product(final DeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            String deviceName = deviceInfo.getDeviceName();
            int productType = deviceInfo.getProductType();
            TdLogUtil.d(TAG, new Object[]{"isWatch3Product " + productType + deviceName});
            return deviceName.startsWith("HUAWEI WATCH 3-")
                    || deviceName.startsWith("HUAWEI WATCH B7-536-")
                    || productType == 57
                    || productType == 78;
        } else {
            return false;
        }
    }

    /**
     * A name prefix or type 85 or 91 is enough. The first prefix has no trailing separator, so
     * longer names that merely begin with it also match.
     */
    public static boolean isWatch4Product(final DeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            String deviceName = deviceInfo.getDeviceName();
            int productType = deviceInfo.getProductType();
            TdLogUtil.d(TAG, new Object[]{"isWatch4Product " + productType + deviceName});
            return deviceName.startsWith("HUAWEI WATCH 4")
                    || deviceName.startsWith("HUAWEI WATCH H7546")
                    || productType == 85
                    || productType == 91;
        } else {
            return false;
        }
    }

    /**
     * Same shape as isWatch4Product, with type 99 or 91. Type 91 passes both checks, so
     * isSmartWatchProduct already returns true for it at the isWatch4Product step.
     */
    public static boolean isWatch5Product(final DeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            String deviceName = deviceInfo.getDeviceName();
            int productType = deviceInfo.getProductType();
            TdLogUtil.d(TAG, new Object[]{"isWatch5Product " + productType + deviceName});
            return deviceName.startsWith("HUAWEI WATCH 5")
                    || deviceName.startsWith("HUAWEI WATCH H7556")
                    || productType == 99
                    || productType == 91;
        } else {
            return false;
        }
    }

    /**
     * HA580产品判断,按设备名前缀和产品类型。
     * HA580产品可能会是英文蓝牙名称。
     * 
     * @param deviceInfo deviceInfo
     * @return boolean
     */
    public static boolean isHA580Product(final DeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            String devName = deviceInfo.getDeviceName();
            int productType = deviceInfo.getProductType();
            TdLogUtil.d(TAG, new Object[]{"isHA580Product " + productType + devName});
            // Needs one of five name prefixes and also a type of 71, 79 or -1. For example, a
            // matching name with type 57 gives false.
            return (devName.startsWith("HUAWEI Band 8")
                    || devName.startsWith("HUAWEI Band BA-580")
                    || devName.startsWith("HUAWEI Band HA580")
                    || devName.startsWith("CMB590659")
                    || devName.startsWith("HUAWEI HAY10-"))
                    && (productType == 71
                    || productType == 79
                    || productType == -1);
        } else {
            return false;
        }
    }

    /**
     * As in isHA580Product, a name prefix and an accepted type must both hold.
     */
    public static boolean isFIT3Product(DeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            String devName = deviceInfo.getDeviceName();
            int productType = deviceInfo.getProductType();
            TdLogUtil.d(TAG, new Object[]{"isFIT3Product " + productType + devName});
            // The upper-cased test also matches a name that differs from the all-caps prefix only
            // in case. Accepted types are 94, -94, 76 and -1.
            return (devName.toUpperCase(Locale.ENGLISH).startsWith("HUAWEI WATCH FIT 3")
                    || devName.startsWith("HUAWEI WATCH FIT 3")
                    || devName.startsWith("HUAWEI SOLO")
                    || devName.startsWith("HUAWEI WATCH H3Y10-")
                    || devName.startsWith("au Smart Watch"))
                    && (productType == 94
                    || productType == -94
                    || productType == 76
                    || productType == -1);
        } else {
            return false;
        }
    }

    /**
     * Tries isWatch3Product, isWatch4Product and isWatch5Product in that order and stops at the
     * first true, so each family check it reaches also writes its own debug log. It gives false
     * for a null device and for a device that none of the three accept.
     */
    public static boolean isSmartWatchProduct(DeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            if (isWatch3Product(deviceInfo)) {
                TdLogUtil.d(TAG, "isSmartWatchProduct " + deviceInfo.getDeviceName());
                return true;
            }

            if (isWatch4Product(deviceInfo)) {
                TdLogUtil.d(TAG, "isSmartWatchProduct " + deviceInfo.getDeviceName());
                return true;
            }

            if (isWatch5Product(deviceInfo)) {
                TdLogUtil.d(TAG, "isSmartWatchProduct " + deviceInfo.getDeviceName());
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * A null device means reset by default. Name and prefixes are both lowercased with the English
     * locale and stripped of spaces. For example, "CMB 590644-X" becomes "cmb590644-x", which
     * starts with "cmb590644".
     */
    public static boolean isNeedResetHeartZoneParam(DeviceInfo deviceInfo) {
        if (null == deviceInfo) {
            TdLogUtil.w(TAG, new Object[]{"NeedReset default"});
            return true;
        }
        String deviceName = deviceInfo.getDeviceName().toLowerCase(Locale.ENGLISH);
        deviceInfo.getProductType();

        //需要重设的设备名前缀(忽略大小写和空格)
        String tempName = deviceName.replaceAll(" ","");
        // The list is rebuilt on every call. Each entry is normalized the same way as tempName, so
        // entries may be written with any case and spacing.
        ArrayList<String> watchlist = new ArrayList<>();
        watchlist.add("HUAWEI Band 6-".toLowerCase(Locale.ENGLISH).replaceAll(" ",""));
        watchlist.add("HUAWEI B6-".toLowerCase(Locale.ENGLISH).replaceAll(" ",""));
        watchlist.add("HUAWEI WATCH FIT-".toLowerCase(Locale.ENGLISH).replaceAll(" ",""));
        watchlist.add("HUAWEI Band BA-570".toLowerCase(Locale.ENGLISH).replaceAll(" ",""));
        watchlist.add("HUAWEI Band 7".toLowerCase(Locale.ENGLISH).replaceAll(" ",""));
        watchlist.add("CMB590644".toLowerCase(Locale.ENGLISH).replaceAll(" ",""));
        watchlist.add("CMB590423".toLowerCase(Locale.ENGLISH).replaceAll(" ",""));
        watchlist.add("HUAWEI B7-".toLowerCase(Locale.ENGLISH).replaceAll(" ",""));
        watchlist.add("HUAWEI B7".toLowerCase(Locale.ENGLISH).replaceAll(" ",""));
        watchlist.add("HUAWEI WATCH FIT 3".toLowerCase(Locale.ENGLISH).replaceAll(" ",""));
        watchlist.add("HUAWEI WATCH FIT 3".toLowerCase(Locale.ENGLISH).replaceAll(" ",""));
        watchlist.add("HUAWEI SOLO".toLowerCase(Locale.ENGLISH).replaceAll(" ",""));
        watchlist.add("HUAWEI WATCH H3Y10-".toLowerCase(Locale.ENGLISH).replaceAll(" ",""));
        watchlist.add("au Smart Watch".toLowerCase(Locale.ENGLISH).replaceAll(" ",""));
        watchlist.add("HUAWEI WATCH D2-".toLowerCase(Locale.ENGLISH).replaceAll(" ",""));
        watchlist.add("HUAWEI WATCH H9-D20".toLowerCase(Locale.ENGLISH).replaceAll(" ",""));
        watchlist.add("HUAWEI WATCH H9D20".toLowerCase(Locale.ENGLISH).replaceAll(" ",""));
        watchlist.add("HUAWEI Band 10".toLowerCase(Locale.ENGLISH).replaceAll(" ",""));

        // Returns at the first prefix that matches and logs the device, the normalized name and
        // the matched entry. If nothing matches, no reset is needed.
        for (String watchname : watchlist)
        {
            if (tempName.startsWith(watchname)){
                TdLogUtil.i(TAG, "NeedReset " + deviceInfo + " - " + tempName + " - " + watchname);
                return true;
            }
        }
        return false;
    }

    /**
     * Swaps the log level for some devices: a level of 2 becomes 4, and any other level, 4
     * included, becomes 2. The swap applies for types 72, 73, 77 and 81, or for a device that
     * isHA580Product accepts. The two sets never overlap, because isHA580Product needs type 71, 79
     * or -1, so at most one swap happens. For example, level 3 with type 72 returns 2, and a null
     * device returns the level unchanged.
     */
    public static int getLevelValByProductType(int logLevel, DeviceInfo deviceInfo) {

        if (null != deviceInfo) {
            int type = deviceInfo.getProductType();
            if (type == 72
                || type == 73
                || type == 77
                || type == 81){
                if (logLevel == 2) {
                    logLevel = 4;
                } else {
                    logLevel = 2;
                }
                TdLogUtil.e(TAG, new Object[]{" logLevel inversion .. "});
            }

            if (isHA580Product(deviceInfo)) {
                if (logLevel == 2) {
                    logLevel = 4;
                } else {
                    logLevel = 2;
                }
                TdLogUtil.e(TAG, new Object[]{" logLevel inversion .. "});
            }
        }
        return logLevel;
    }

    /**
     * 是否需要发送HUID
     * @param deviceInfo 设备信息
     * @return 是否
     */
    public static boolean isNeedSendHuid(final DeviceInfo deviceInfo) {
        // Defaults to true. It is false only when the app package passes isAltaNiaCak and the
        // device is HA580. A null device stays true, because isHA580Product returns false for it.
        boolean temp = true;
        if (CommonUtil.isAltaNiaCak(BaseApplication.getAppPackage())) {
            if (isHA580Product(deviceInfo)) {
                temp = false;
            }
        }
        return temp;
    }
}
