/*
 * Collects shared general values: radix and sizing numbers, on and off flags, and bounds for
 * bytes, device count and name lengths. It also holds settings and log names, message texts, and
 * device handshake result codes (50, 51, 52 and 54, with no constant for 53).
 */
package com.huawei.health.industry.service.constants;

/**
 * 公共常量
 */
public class CommonConstants {
    public static final int INT_BYTE_SIZE = 4;

    /**
     * Radix for hex parsing and printing: for example, Integer.parseInt("ff",
     * CONVERT_RADIX_SIXTEEN) gives 255, which equals MAX_UINT8. DEFAULT_MAP_SIZE below has the
     * same value but a different role.
     */
    public static final int CONVERT_RADIX_SIXTEEN = 16;
    public static final int DEFAULT_MAP_SIZE = 16;

    public static final int TEN = 10;
    public static final int ONE_HUNDRED = 100;
    public static final float ONE_HUNDRED_FLOAT = 100.0f;
    public static final int NEGATIVE_ONE = -1;
    public static final int DEFAULT_VALUE = 0;
    public static final int ACCOUNT_JUDGMENT_RESULT_TYPE = 2;
    public static final int CONVERT_RADIX_TEN = 10;
    /**
     * Reading a command id at COMMAND_ID_INDEX (1), the second position, needs a length of at
     * least COMMAND_LENGTH_MIN (2).
     */
    public static final int COMMAND_LENGTH_MIN = 2;
    public static final int COMMAND_ID_INDEX = 1;
    /**
     * Largest unsigned 8-bit value; a Java byte b read as unsigned via b & 0xFF lies in the range
     * 0 to 255.
     */
    public static final int MAX_UINT8 = 255;
    public static final int MAX_DEVICE_NUMBER = 24;
    public static final String USER_ID_PREFIX = "userId_";

    public static final int LONG_BATTERY_LIFE_MODE = 1;

    public static final int INDEX_LENGTH = 1;

    public static final int OPEN = 1;
    public static final int CLOSE = 0;

    public static final String FLAG_ALL_DEVICE = "ALL_DEVICE";

    public static final String EMPTY_STR = "";

    public static final String INDUSTRY_PREFIX = "industry";
    public static final String INDUSTRY_SDK_SETTINGS_SP_NAME = "sdkSettings";
    public static final String INDUSTRY_SDK_LOG_MODE = "sdkLogMode";
    public static final String REPORT_FAIL = "Report FAIL to client raise RemoteException!";
    /**
     * 用户选择恢复出厂设置
     */
    public static final int USER_SELECT_RESTORE_FACTORY = 0;
    /**
     * 账号校验结果不一致
     */
    public static final int ACCOUNT_JUDGMENT_RESULT_INCONSISTENT = 1;

    public static final String WATCH_3_PREFIX_NAME = "HUAWEI WATCH 3";

    /**
     * 不支持加密的服务数量
     */
    public static final int UNSUPPORT_ENCRYPT_SERVICE_COUNT = 2;

    /**
     * 重试次数
     */
    public static final int RETRY_TIMES = 2;

    /**
     * 蓝牙类型 0: classic 1:le
     */
    public static final int BLUETOOTH_TYPE_DEFAULT = 0;
    /**
     * Only 0 and 1 are defined as Bluetooth types; any other number matches neither constant.
     */
    public static final int BLUETOOTH_TYPE_LE = 1;

    /**
     * 设备返回命令字处理结果常量
     * 成功
     */
    public static final int VARIABLE_HANDSHAKE_COMMAND_SUCCESS = 50;

    /**
     * 失败
     */
    public static final int VARIABLE_HANDSHAKE_FAILED = 51;

    /**
     * 完成
     */
    public static final int VARIABLE_HANDSHAKE_FINISH = 52;

    /**
     * 回复消息不是当前指令
     */
    public static final int VARIABLE_HANDSHAKE_IS_NOT_CURRENT_COMMAND_REPLY = 54;

    public static final String UNSUPPORTED_COMMAND = "unsupported commandId";

    // 最大包名的长度
    public static final int MAX_PKG_NAME_LEN = 255;

    /**
     * 列表默认容量
     */
    public static final int LIST_DEFAULT_SIZE = 10;

    public static final int FIRST_INDEX = 0;

    /**
     * 关联设备通知同步时间类型
     */
    public static final int NOTIFICATION_SYNC_TIME = 1;

    public static final int PHONE_NAME_MAX_LENGTH = 60;
    public static final int PHONE_NUMBER_MAX_LENGTH = 20;

    /**
     * 10000
     */
    public static final int TEN_THOUSAND = 10000;

    /**
     * 1000
     */
    public static final int THOUSAND = 1000;

    // 手表电池总电量
    public static final int BATTERY_MAX = 100;
}
