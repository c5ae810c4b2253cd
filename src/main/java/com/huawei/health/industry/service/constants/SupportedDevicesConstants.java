/*
 * Lists each supported wearable model as a pair of string constants: a prefix of the device's name
 * and a short module ID. The class has no methods or state, and the values are plain compile-time
 * constants. Any match against them depends on the exact characters, including spaces, hyphens and
 * letter case.
 */
package com.huawei.health.industry.service.constants;

/**
 * 支持的设备型号
 */
public class SupportedDevicesConstants {
    /**
     * H7-546
     */
    public static final String WATCH_H7_546_PREFIX_NAME = "HUAWEI WATCH H7546";
    /**
     * Every module ID here is four characters starting with M0, and no two pairs share the same ID
     * or the same prefix.
     */
    public static final String WATCH_H7_546_MODULE_ID = "M0D6";

    /**
     * H5-546
     */
    public static final String WATCH_H5_546_PREFIX_NAME = "HUAWEI WATCH H5546";
    public static final String WATCH_H5_546_MODULE_ID = "M0D4";

    /**
     * H5556
     */
    public static final String WATCH_H5556_PREFIX_NAME = "HUAWEI WATCH H5556";
    public static final String WATCH_H5556_MODULE_ID = "M0DY";

    /**
     * H3540
     */
    public static final String WATCH_H3540_PREFIX_NAME = "HUAWEI WATCH H3540";
    public static final String WATCH_H3540_MODULE_ID = "M0EP";

    /**
     * H5756
     */
    public static final String WATCH_H5756_PREFIX_NAME = "HUAWEI WATCH H5756";
    public static final String WATCH_H5756_MODULE_ID = "M0E1";

    /**
     * b7-536
     */
    public static final String WATCH_B7_536_PREFIX_NAME = "HUAWEI WATCH B7-536";
    /**
     * The B-series watch prefixes put a hyphen between the letter code and the number, while the
     * H-series prefixes do not, so the two forms are not interchangeable.
     */
    public static final String WATCH_B7_536_MODULE_ID = "M0BL";

    /**
     * b7-738
     */
    public static final String WATCH_B7_738_PREFIX_NAME = "HUAWEI WATCH B7-738";
    public static final String WATCH_B7_738_MODULE_ID = "M0BF";

    /**
     * H9D20
     */
    public static final String WATCH_H9D20_PREFIX_NAME = "HUAWEI WATCH H9D20";
    public static final String WATCH_H9D20_MODULE_ID = "M0CR";

    /**
     * WATCH_B5_736
     */
    public static final String WATCH_B5_736_PREFIX_NAME = "HUAWEI WATCH B5-736";
    public static final String WATCH_B5_736_MODULE_ID = "M0AR";

    /**
     * b9-d10
     */
    public static final String WATCH_B9_D10_PREFIX_NAME = "HUAWEI WATCH B9-D10";
    public static final String WATCH_B9_D10_MODULE_ID = "M0BN";

    /**
     * BA_570
     */
    public static final String BAND_BA_570_PREFIX_NAME = "HUAWEI Band BA-570";
    public static final String BAND_BA_570_MODULE_ID = "M0BJ";

    /**
     * HA_580
     */
    public static final String BAND_HA_580_PREFIX_NAME = "HUAWEI Band HA580";
    public static final String BAND_HA_580_MODULE_ID = "M0CY";

    /**
     * HA_590
     */
    public static final String BAND_HA_590_PREFIX_NAME = "HUAWEI Band HA590";
    public static final String BAND_HA_590_MODULE_ID = "M0DO";

    /**
     * HA5A0
     */
    public static final String BAND_HA5A0_PREFIX_NAME = "HUAWEI Band HA5A0";
    public static final String BAND_HA5A0_MODULE_ID = "M0EN";

    /**
     * b29_s2_b
     */
    public static final String BAND_MILO_B29S2B_PREFIX_NAME = "HUAWEI WATCH B5-532";
    /**
     * Despite the BAND_ field name, this prefix value names a watch; a comparison sees only the
     * string, not the field name.
     */
    public static final String BAND_MILO_B29S2B_MODULE_ID = "M0B7";

    /**
     * b29_s2_b
     */
    public static final String BAND_JUPITER_B29S2B_PREFIX_NAME = "HUAWEI WATCH B5-536";
    /**
     * This pair carries the same b29_s2_b label as the pair above, yet its prefix and module ID
     * differ, so the two are separate entries.
     */
    public static final String BAND_JUPITER_B29S2B_MODULE_ID = "M0B6";

    /**
     * fara b19b
     */
    public static final String BAND_FARA_B19B_PREFIX_NAME = "HUAWEI Band 6 B10";
    /**
     * The two fara prefixes differ only in their last token, B10 versus B20, and their IDs are
     * M0AD and M0AE.
     */
    public static final String BAND_FARA_B19B_MODULE_ID = "M0AD";

    /**
     * fara b29b
     */
    public static final String BAND_FARA_B29B_PREFIX_NAME = "HUAWEI Band 6 B20";
    public static final String BAND_FARA_B29B_MODULE_ID = "M0AE";
}
