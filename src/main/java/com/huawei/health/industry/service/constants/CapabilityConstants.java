/*
 * Defines the integer ids of device capabilities, one per feature such as calendar sync, blood
 * pressure, music authorization or fall detection. All 29 values differ from each other, so each
 * value maps back to exactly one name; they are neither ordered nor contiguous.
 */
package com.huawei.health.industry.service.constants;

/**
 * 能力常量
 */
public class CapabilityConstants {
    public static final int CAPABILITY_POINT_TO_POINT_PING_AND_SEND_BYTES = 2;
    public static final int POINT_TO_POINT_SEND_FILES_TO_WATCH = 3;
    public static final int SEND_NOTIFY_TO_WATCH = 12;
    public static final int QUERY_DEVICE_APP_INSTALL_INFO = 14;
    public static final int DEVICE_SUPPORT_CONFIG_COMMAND = 83;
    public static final int DEVICE_AMBULATORY_BLOOD_REPORT = 205;
    public static final int DEVICE_SMS_REPLY = 73;
    public static final int DEVICE_SUPPORT_SMS_EDITABLE = 82;
    public static final int DEVICE_SUPPORT_FIND_DEVICE = 79;
    public static final int DEVICE_BLOOD_PRESSURE = 59;
    public static final int DEVICE_SPORT_TEMP = 29;
    public static final int DEVICE_SUPPORT_ACCOUNT_OPTIMIZE = 172;
    public static final int DEVICE_SUPPORT_OSA_OFFLOAD = 107;
    /**
     * The value 182 here is unrelated to COMMAND_ID_REVERSE_CAPABILITY, which is 0x3f (63) in
     * CommandIdConstants: one is a capability id, the other a command id.
     */
    public static final int REVERSE_CAPABILITY = 182;
    /**
     * Calendar sync has two separate ids: 184 under a SMART_ prefix and 171 under DEVICE_ below. A
     * check against one says nothing about the other.
     */
    public static final int SMART_SUPPORT_HEALTH_CALENDAR_SYNC = 184;
    public static final int DEVICE_SUPPORT_EMOTION_AUTO_MONITOR = 206;
    public static final int DEVICE_SUPPORT_HEALTH_CALENDAR_SYNC = 171;
    public static final int DEVICE_SUPPORT_ECG_ANALYSIS = 106;
    public static final int DEVICE_SUPPORT_NEW_THREE_CIRCLE = 154;
    /**
     * 设备是否支持睡眠呼吸横幅
     */
    public static final int DEVICE_SUPPORT_SLEEP_BREATHE_BANNER = 178;
    public static final int DEVICE_SUPPORT_SLEEP_ALGORITHM = 143;
    public static final int DEVICE_SUPPORT_MUSIC_AUTH = 66;
    /**
     * 设备是否支持提醒类型
     */
    public static final int DEVICE_SUPPORT_REMIND_TYPE = 195;
    /**
     * 设备是否支持摔倒监测
     */
    public static final int DEVICE_SUPPORT_FALL_DETECT_EVENT = 189;
    /**
     * 设备支持微信电话推送
     */
    public static final int DEVICE_SUPPORT_WECHAT_CALL_PUSH = 130;
    /**
     * 设备SOS事件预警
     */
    public static final int DEVICE_SUPPORT_SOS_EVENT = 190;
    /**
     * 是否海外 app 电话推送
     */
    public static final int DEVICE_SUPPORT_OVERSEAS_APP_CALL_PUSH = 152;
    /**
     * 手表支持手表端测量血氧
     */
    public static final int DEVICE_SUPPORT_SPO2_MEASURE = 187;
    /**
     * 可穿戴设备支持手表端体温测量
     */
    public static final int DEVICE_SUPPORT_TEMPERATURE_MEASURE = 188;
}
