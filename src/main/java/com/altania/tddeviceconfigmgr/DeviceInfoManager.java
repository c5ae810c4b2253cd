/*
 * Holds two static lookup tables of device-name prefixes and resolves an advertised device name to
 * a ProductInfo. The static initializer runs init(), which fills the integer-code table and then
 * calls initProductByName() to fill the name table. getNameByType reads the first table.
 * getProductInfoByDeviceName matches a name against the keys of the second. Both tables are
 * shared, mutable static state; calling init() again clears and rebuilds them.
 */
package com.altania.tddeviceconfigmgr;

import android.text.TextUtils;

import com.altania.tdlogsmodel.TdLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 设备信息管理类
 */
public abstract class DeviceInfoManager {

    /**
     * Raw map from an integer product code to a List of name prefixes. Autoboxed int keys let
     * getNameByType find entries with a plain int.
     */
    public static Map mProductTypes = new HashMap(16);
    /**
     * Maps a device-name prefix to its ProductInfo; keys keep their original case, and a later put
     * with the same key replaces the earlier entry.
     */
    public static Map<String, ProductInfo> mProductNames = new HashMap<>();

    static {
        // Runs once when the class is first loaded, so both tables are filled before any static
        // lookup can read them.
        init();
    }

    /**
     * Each block builds one list and stores it under one code, for example code 13 gets three
     * prefixes. The name table is rebuilt last, so after init() returns both tables are complete.
     */
    public static void init() {
        // Clearing first means a repeated init() leaves only the codes registered below, with no
        // leftover entries from earlier calls.
        mProductTypes.clear();

        List zeus = new ArrayList();
        zeus.add("HUAWEI GE".toUpperCase(Locale.ENGLISH));
        zeus.add("HUAWEI B3-".toUpperCase(Locale.ENGLISH));
        mProductTypes.put(7, zeus);

        List fei = new ArrayList();
        fei.add("metis".toUpperCase(Locale.ENGLISH));
        fei.add("honor watch S1".toUpperCase(Locale.ENGLISH));
        fei.add("HUAWEI FIT".toUpperCase(Locale.ENGLISH));
        mProductTypes.put(8, fei);

        List vulcan = new ArrayList();
        vulcan.add("HUAWEI CM-R1P".toUpperCase(Locale.ENGLISH));
        vulcan.add("HUAWEI AM-R1".toUpperCase(Locale.ENGLISH));
        mProductTypes.put(11, vulcan);


        List alchemicfez = new ArrayList();
        alchemicfez.add("HUAWEI band A2".toUpperCase(Locale.ENGLISH));
        alchemicfez.add("honor band A2".toUpperCase(Locale.ENGLISH));
        alchemicfez.add("AW61".toUpperCase(Locale.ENGLISH));
        alchemicfez.add("HUAWEI Color Band A2".toUpperCase(Locale.ENGLISH));
        mProductTypes.put(12, alchemicfez);

        List nyx = new ArrayList();
        nyx.add("HUAWEI NYX".toUpperCase(Locale.ENGLISH));
        nyx.add("HONOR NYX".toUpperCase(Locale.ENGLISH));
        nyx.add("Honor Band 3-".toUpperCase(Locale.ENGLISH));
        mProductTypes.put(13, nyx);

        List zeusLight = new ArrayList();
        zeusLight.add("HUAWEI GRUS".toUpperCase(Locale.ENGLISH));
        zeusLight.add("HUAWEI B3 Lite-".toUpperCase(Locale.ENGLISH));
        mProductTypes.put(14, zeusLight);

        List sirius = new ArrayList();
        sirius.add("Huawei Band 2-".toUpperCase(Locale.ENGLISH));
        mProductTypes.put(15, sirius);

        List orion = new ArrayList();
        orion.add("HUAWEI JNS-".toUpperCase(Locale.ENGLISH));
        orion.add("HUAWEI B5-".toUpperCase(Locale.ENGLISH));
        mProductTypes.put(16, orion);

        List cris = new ArrayList();
        cris.add("crius-".toUpperCase(Locale.ENGLISH));
        cris.add("Honor Band 4-".toUpperCase(Locale.ENGLISH));
        mProductTypes.put(18, cris);

        List terra = new ArrayList();
        terra.add("terra-".toUpperCase(Locale.ENGLISH));
        terra.add("HUAWEI Band 3 Pro-".toUpperCase(Locale.ENGLISH));
        mProductTypes.put(19, terra);

        List talos = new ArrayList();
        talos.add("talos-".toUpperCase(Locale.ENGLISH));
        talos.add("honor Watch-".toUpperCase(Locale.ENGLISH));
        mProductTypes.put(20, talos);

        List fortuna = new ArrayList();
        fortuna.add("fortuna-".toUpperCase(Locale.ENGLISH));
        fortuna.add("HUAWEI WATCH GT-".toUpperCase(Locale.ENGLISH));
        mProductTypes.put(21, fortuna);

        List odinLiteL4 = new ArrayList();
        odinLiteL4.add("HUAWEI Band 3e-");
        mProductTypes.put(23, odinLiteL4);

        List fortunaIndia = new ArrayList();
        fortunaIndia.add("HONOR AW70");
        fortunaIndia.add("honor Band 4R-");
        mProductTypes.put(24, fortunaIndia);

        List eagle = new ArrayList();
        eagle.add("HUAWEI LTN-".toUpperCase(Locale.ENGLISH));
        eagle.add("HUAWEI DAN-".toUpperCase(Locale.ENGLISH));
        eagle.add("HUAWEI WATCH GT 2-".toUpperCase(Locale.ENGLISH));
        mProductTypes.put(34, eagle);

        List dayu = new ArrayList();
        dayu.add("AW70B39HW");
        dayu.add("HUAWEI Band 4e-");
        mProductTypes.put(36, dayu);

        List odinLiteL9 = new ArrayList();
        odinLiteL9.add("AW70B39HN");
        mProductTypes.put(37, odinLiteL9);

        // Only the name table is cleared inside initProductByName, so running it here rebuilds
        // both tables in one call.
        initProductByName();
    }

    /**
     * Each line registers one prefix with its product code and a btType of 1 or 2. Several
     * prefixes may share a code, for example 79 appears under five names.
     */
    public static void initProductByName() {
        // Without this clear, names no longer listed would survive a re-initialisation.
        mProductNames.clear();
        addProductInfoByName("HUAWEI WATCH D2-", 86, 1);
        addProductInfoByName("HUAWEI WATCH H9-D20", 87, 1);
        addProductInfoByName("HUAWEI WATCH H9D20", 87, 1);
        addProductInfoByName("HUAWEI WATCH FIT 3", 94, 1);
        addProductInfoByName("HUAWEI SOLO", 76, 1);
        addProductInfoByName("HUAWEI WATCH H3Y10-", 76, 1);
        addProductInfoByName("au Smart Watch", 76, 1);
        addProductInfoByName("HUAWEI WATCH GT4", 72, 1);
        addProductInfoByName("HUAWEI WATCH GT 4", 72, 1);
        addProductInfoByName("HUAWEI WATCH H5546", 93, 1);
        addProductInfoByName("HUAWEI WATCH 4", 85, 1);
        addProductInfoByName("HUAWEI WATCH H7546", 91, 1);
        addProductInfoByName("HUAWEI WATCH Buds", 80, 1);

        addProductInfoByName("HUAWEI Band 8", 71, 2);
        addProductInfoByName("HUAWEI Band HA580", 79, 2);
        addProductInfoByName("HUAWEI HAY10-", 79, 2);
        addProductInfoByName("HUAWEI Band BA-580", 79, 2);
        addProductInfoByName("CMB590659", 79, 2);
        addProductInfoByName("HUAWEI WATCH D-", 73, 2);
        addProductInfoByName("HUAWEI WATCH B9-D10", 81, 2);
        addProductInfoByName("CMB590422", 81, 2);

        addProductInfoByName("HUAWEI WATCH GT 3", 72, 1);
        addProductInfoByName("HUAWEI WATCH B5", 77, 1);
        addProductInfoByName("HUAWEI Band 7", 71, 2);
        addProductInfoByName("HUAWEI Band BA-570", 79, 2);
        addProductInfoByName("CMB590644", 71, 2);
        addProductInfoByName("CMB590423", 79, 2);

        addProductInfoByName("HUAWEI B7-", 88, 1);
        addProductInfoByName("HUAWEI Band 6-", 71, 2);
        addProductInfoByName("HUAWEI B6-", 58, 1);
        addProductInfoByName("HUAWEI WATCH 3-", 57, 1);
        addProductInfoByName("HUAWEI WATCH B7-536-", 78, 1);
        addProductInfoByName("HUAWEI WATCH GT 2-", 34, 1);
        addProductInfoByName("HUAWEI WATCH GT 2 Pro-", 34, 1);
        addProductInfoByName("HUAWEI Band 4 Pro-", 19, 2);
        addProductInfoByName("HUAWEI WATCH FIT-", 61, 2);
        addProductInfoByName("HUAWEI Band 4-", 45, 2);

        addProductInfoByName("HUAWEI Band 10", 101, 2);
        addProductInfoByName("HUAWEI WATCH 5", 99, 1);
        addProductInfoByName("HUAWEI WATCH H7556", 91, 1);

        addProductInfoByName("HONOR Watch GS Pro-", 65, 1);
        addProductInfoByName("HONOR Watch ES-", 60, 2);
    }

    /**
     * Logs the entry, wraps productType and btType in a new ProductInfo and stores it under the
     * exact deviceName. Re-registering a name overwrites its earlier entry.
     */
    public static void addProductInfoByName(String deviceName, int productType, int btType) {
        // Writes one log line per registered name, so every init() produces one line for each
        // entry in the list above.
        TdLogUtil.info("01", 1, "",
                new Object[]{"support DevInfo:" + deviceName + "###" + productType + "###" + btType});
        ProductInfo info = new ProductInfo();
        info.setBtType(btType);
        info.setProductType(productType);
        mProductNames.put(deviceName, info);
    }

    /**
     * Returns the stored list itself when the code exists, so a caller that modifies it changes
     * the shared table. For example, type 13 yields the three NYX prefixes.
     */
    public static List getNameByType(int type) {
        if (mProductTypes.containsKey(type)) {
            return (List) mProductTypes.get(type);
        } else {
            // Unknown codes, such as 9, get a fresh empty list rather than null, so callers can
            // iterate without a null check.
            return new ArrayList(0);
        }
    }

    /**
     * First tries a case-insensitive prefix match against every registered key. If none matches,
     * it tries an exact lookup on the name with its last three characters removed, and returns
     * null if both fail.
     */
    public static ProductInfo getProductInfoByDeviceName(String deviceName) {
        // Null or empty input returns null before any toUpperCase call can be made on it.
        if (TextUtils.isEmpty(deviceName)) {
            return null;
        }
        // Keys are checked in HashMap iteration order, not insertion order, and the first key that
        // is a prefix of the name wins.
        for (Map.Entry<String, ProductInfo> entry : mProductNames.entrySet()) {
            // Both sides are upper-cased with Locale.ENGLISH, so "huawei band 8 x" matches the key
            // "HUAWEI Band 8". The fixed locale keeps the result independent of the device's
            // default locale.
            if (deviceName.toUpperCase(Locale.ENGLISH).startsWith(entry.getKey().toUpperCase(Locale.ENGLISH))) {
                return entry.getValue();
            }
        }
        // Names shorter than three characters, such as "AB", cannot have three characters removed,
        // so they are logged and rejected here.
        if (deviceName.length() < 3) {
            TdLogUtil.e("DeviceInfoManager", new Object[]{"getProductInfo deviceName length less than 3"});
            return null;
        }

        // Retry with the last three characters of the name stripped
        String name = deviceName.substring(0, deviceName.length() - 3);
        // Unlike the loop above, this lookup is exact and case-sensitive against the stored keys.
        if (mProductNames.containsKey(name)) {
            return mProductNames.get(name);
        }
        return null;
    }

}
