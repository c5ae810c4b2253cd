package com.huawei.health.industry.service.constants;

/**
 * 服务ID文件
 */
public class ServiceIdConstants {
    /**
     * 设备管理服务
     */
    public static final int SERVICE_ID_DEVICE_MANAGEMENT_SERVICE = 1;

    /**
     * 消息通知服务
     */
    public static final int SERVICE_ID_NOTIFICATION_SERVICE = 2;

    /**
     * 通讯录服务
     */
    public static final int SERVICE_ID_ADDRESS_BOOK_SERVICE = 3;

    /**
     * 免提通话服务
     */
    public static final int SERVICE_ID_HANDS_FREE_CALL_SERVICE = 4;

    /**
     * 闹铃服务
     */
    public static final int SERVICE_ID_ALARM_SERVICE = 8;

    /**
     * 运动服务
     */
    public static final int SERVICE_ID_FITNESS_SERVICE = 7;

    /**
     * OTA服务
     */
    public static final int SERVICE_ID_OTA_MANAGER = 9;

    /**
     * 维护服务
     */
    public static final int SERVICE_ID_MAINTENANCE_MANAGER = 10;

    /**
     * 防丢器报警服务
     */
    public static final int SERVICE_ID_LINK_LOSS_ALARM_SERVICE = 11;

    /**
     * 字库服务
     */
    public static final int SERVICE_ID_FONT_SERVICE = 12;

    /**
     * 华为账号服务
     */
    public static final int SERVICE_ID_HUAWEI_ACCOUNT_SERVICE = 26;

    /**
     * 运动记录服务
     */
    public static final int SERVICE_ID_WORKOUT = 23;

    /**
     * ECG(心电)服务
     */
    public static final int SERVICE_ID_ECG = 35;

    /**
     * 压力测量服务
     */
    public static final int SERVICE_ID_STRESS = 32;

    /**
     * 文件管理服务
     */
    public static final int SERVICE_ID_FILE_SERVICE = 40;

    /**
     * 音乐控制服务
     */
    public static final int SERVICE_ID_MUSIC_CONTROL = 37;

    /**
     * 音乐服务
     */
    public static final int SERVICE_ID_MUSIC_SERVICE = 37;

    /**
     * 通用服务
     */
    public static final int SERVICE_ID_GENERAL = 55;

    /**
     * phdKit服务
     */
    public static final int SERVICE_ID_PHD_KIT_SERVICE = 48;

    /**
     * 文件传输服务
     */
    public static final int SERVICE_ID_FILE_TRANSFER = 44;

    /**
     * HiHealth服务
     */
    public static final int SERVICE_ID_HIHEALTH_SERVICE = 46;

    /**
     * p2p传输服务
     */
    public static final int SERVICE_ID_P2P_SERVICE = 52;

    /**
     * 可穿戴引擎服务
     */
    public static final int SERVICE_ID_WEAR_ENGINE_SERVICE = 53;
}
