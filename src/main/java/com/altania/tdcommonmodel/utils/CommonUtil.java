/*
 * Gathers stateless helpers for the device layer. They parse hex numbers and JSON request
 * parameters with fallbacks instead of exceptions, check and mask strings, delete file trees, and
 * look at the package and platform environment. The parsing helpers log failures through TdLogUtil
 * and return 0 or a default, so callers never see the parse exception. Every member is static, and
 * the private constructor stops instantiation.
 */
package com.altania.tdcommonmodel.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.altania.tdlogsmodel.TdLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class CommonUtil {
    /**
     * The int default false applies; this class only reads the flag.
     */
    private static boolean middleWearSupportHealth;

    private static final String TAG = "CommonUtil";
    private static final String WEAR_APP_PACKAGE = "com.altania.wear";
    private static final int RADIX_16 = 16;

    private CommonUtil() {
    }

    /**
     * Defaults to base 16, so "ff" gives 255.
     */
    public static int parseIntByRadix(String value) {
        return parseIntByRadix(value, RADIX_16);
    }

    /**
     * A null or malformed string, or one out of int range, is logged and gives 0; for example "1G"
     * in base 16 gives 0, the same result as "0".
     */
    public static int parseIntByRadix(String value, int radix) {
        try {
            return Integer.parseInt(value, radix);
        } catch (NumberFormatException | NullPointerException e) {
            TdLogUtil.e(TAG, "parseIntByRadix error: ", value);
            return 0;
        }
    }

    /**
     * Always base 16; "7fffffffffffffff" gives Long.MAX_VALUE, and a bad input gives 0 after
     * logging.
     */
    public static long parseLongByRadix(String value) {
        try {
            return Long.parseLong(value, RADIX_16);
        } catch (NumberFormatException | NullPointerException e) {
            TdLogUtil.e(TAG, "parseLongByRadix error: ", value);
            return 0L;
        }
    }

    /**
     * Copies the top-level keys of a JSON object into a HashMap; nested objects and arrays stay as
     * JSONObject or JSONArray, and JSON null becomes JSONObject.NULL. Empty, null or malformed
     * input yields an empty map.
     */
    public static Map<String, Object> parseReqInfoMap(String data) {
        Map<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(data)) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(data);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
        } catch (JSONException e) {
            TdLogUtil.e(TAG, "parseReqInfoMap JSONException");
        }
        return map;
    }

    /**
     * Null maps and missing keys give ""; any other value goes through String.valueOf, so a
     * JSONObject.NULL entry gives "null".
     */
    public static String getParamString(String key, Map map) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static int getParamInt(String key, Map map) {
        return getParamInt(key, map, 0);
    }

    /**
     * Numbers are narrowed with intValue, so 3.9 gives 3; anything else is parsed as text, so "12"
     * gives 12, while "12.5" or a null or missing value gives defaultValue.
     */
    public static int getParamInt(String key, Map map, int defaultValue) {
        Object value = map == null ? null : map.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? defaultValue : Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Works the same way as the int version, but narrows with longValue and parses with
     * Long.parseLong.
     */
    public static long getParamLong(String key, Map map, long defaultValue) {
        Object value = map == null ? null : map.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? defaultValue : Long.parseLong(String.valueOf(value));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Turns null into "" and trims surrounding whitespace; it does not check that the text is
     * valid JSON.
     */
    public static String sanitizeJsonString(String json) {
        return json == null ? "" : json.trim();
    }

    /**
     * Upper-cases before matching, so letter case does not matter; the text must be six
     * colon-separated hex pairs, so "aa:bb:cc:dd:ee:ff" passes and a hyphenated form fails.
     */
    public static boolean stringIsMac(String mac) {
        return mac != null && mac.toUpperCase(Locale.ENGLISH).matches("([0-9A-F]{2}:){5}[0-9A-F]{2}");
    }

    /**
     * Keeps the first two and last two characters, so "ABCDEF" gives "AB****EF"; input of four or
     * fewer characters, or an empty one, gives "****" with nothing revealed.
     */
    public static String fuzzyData(String data) {
        if (TextUtils.isEmpty(data) || data.length() <= 4) {
            return "****";
        }
        return data.substring(0, 2) + "****" + data.substring(data.length() - 2);
    }

    /**
     * Deletes depth-first, because a directory must be empty before File.delete can remove it;
     * failures on children are ignored, and the result only reports whether the top-level file or
     * directory was deleted.
     */
    public static boolean deleteFiles(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFiles(child);
            }
        }
        return file.delete();
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not visible to this app, and
     * that exception is turned into false.
     */
    public static boolean checkWearAppIsInstall(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WEAR_APP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAltaNiaCak(String packageName) {
        return WEAR_APP_PACKAGE.equals(packageName);
    }

    /**
     * Compares Build.MANUFACTURER with two fixed names, ignoring case.
     */
    public static boolean isEmui() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * VERSION_CODES.N is API level 24, so this is true only on those manufacturers' devices
     * running API 24 or higher.
     */
    public static boolean isUpEmui40() {
        return isEmui() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isMiddleWearSupportHealth() {
        return middleWearSupportHealth;
    }

    /**
     * The caller builds the intent; this only forwards it to startService, and it does not catch
     * any exception thrown there.
     */
    public static void startWearService(Intent intent, Context context) {
        context.startService(intent);
    }
}
