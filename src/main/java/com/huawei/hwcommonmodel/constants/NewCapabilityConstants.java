package com.huawei.hwcommonmodel.constants;

/**
 * single capability value
 */
public class NewCapabilityConstants {
    /**
     * The equipment linkage
     */
    public static final int EQUIPMENT_LINKAGE = 0x00;

    /**
     * Fitness linkage
     */
    public static final int FITNESS_LINKAGE = 0x01;

    /**
     * point to point ping and send bytes
     */
    public static final int POINT_TO_POINT_PING_AND_SEND_BYTES = 0x02;

    /**
     * point to point send files to watch
     */
    public static final int POINT_TO_POINT_SEND_FILES_TO_WATCH = 0x03;

    /**
     * send files to mobile phone
     */
    public static final int SEND_FILES_TO_PHONE = 0x04;

    /**
     * Report support for sports status
     */
    public static final int SPORT_STATUS_QUERY_AND_REPORT = 0x05;

    /**
     * low power report
     */
    public static final int LOW_POWER_REPORT = 0x06;

    /**
     * power status Query
     */
    public static final int POWER_STATUS_QUERY = 0x07;

    /**
     * Wear status Query And Report
     */
    public static final int WEAR_STATUS_QUERY_AND_REPORT = 0x08;

    /**
     * sleep status query and report
     */
    public static final int SLEEP_STATUS_QUERY_AND_REPORT = 0x09;

    /**
     * charging status query and report
     */
    public static final int CHARGING_STATUS_QUERY_AND_REPORT = 0x0A;

    /**
     * heart rate alarm report
     */
    public static final int HEART_RATE_ALARM_REPORT = 0x0B;

    /**
     * send notify to watch
     */
    public static final int SEND_NOTIFY_TO_WATCH = 0x0C;

    /**
     * query device available space
     */
    public static final int QUERY_DEVICE_AVAILABLE_SPACE = 0x0D;

    /**
     * query device app install info
     */
    public static final int QUERY_DEVICE_APP_INSTALL_INFO = 0x0E;

    /**
     * devices supporting offline messages
     */
    public static final int OFFLINE_MESSAGE = 0x0F;

    /**
     * device sms reject
     */
    public static final int DEVICE_SMS_REJECT = 0x10;

    /**
     * device sync icon
     */
    public static final int DEVICE_SYNC_ICON = 0x11;

    /**
     * Index of supporting multiple links
     */
    public static final int MULTI_LINK_INDEX = 0x19;

    /**
     * sync calendar
     */
    public static final int DEVICE_DATA_SYNC_CALENDAR = 0x15;

    /**
     * sync weather
     */
    public static final int DEVICE_DATA_SYNC_WEATHER = 0x16;

    /**
     * sync contact
     */
    public static final int DEVICE_DATA_SYNC_CONTACT = 0x17;

    /**
     * Whether it supports body temperature to report the capability of sports class
     */
    public static final int DEVICE_SPORT_TEMP = 0x1D;

    /**
     * Country code
     */
    public static final int DEVICE_COUNTRY_CODE = 0x1E;

    /**
     * Wifi p2p OTA upgrade
     */
    public static final int DEVICE_WIFI_P2P_OTA = 0x1F;

    /**
     * Capture code
     */
    public static final int DEVICE_CAPTURE_CODE = 0x20;

    /**
     * Beta oversea code
     */
    public static final int DEVICE_BETA_OVERSEA_CODE = 0x22;

    /**
     * Notice reminder collaborate
     */
    public static final int DEVICE_NOTIFY_REMINDER_COLLABORATE = 0x21;

    /**
     * Capability wifi p2p send file
     */
    public static final int DEVICE_WIFI_P2P_FILE = 0x23;

    /**
     * supports reading ECG data in nmpa format
     */
    public static final int DEVICE_ECG_NMPA = 0x1B;

    /**
     * supports control camera
     */
    public static final int DEVICE_SUPPORT_CONTROL_CAMERA = 0x1C;

    /**
     * custom define run course
     */
    public static final int CUSTOM_DEFINE_RUN_COURSE = 0x28;

    /**
     * intelligent run plan
     */
    public static final int DEVICE_INTELLIGENT_RUN_PLAN = 0x29;

    /**
     * bind alipay optimization
     */
    public static final int DEVICE_BIND_ALIPAY_OPTIMIZATION = 0x2A;

    /**
     * support continue multi heart rate
     */
    public static final int DEVICE_CONTINUE_MULTI_HEART_RATE = 0x36;

    /**
     * query RQ data
     */
    public static final int DEVICE_RQ_DATA = 0x35;

    /**
     * query watch version change log
     */
    public static final int DEVICE_QUERY_CHANGE_LOG = 0x34;

    /**
     * query wallet entrance
     */
    public static final int DEVICE_QUERY_WALLET_ENTRANCE = 0x32;

    /**
     * family mode heart rate
     */
    public static final int DEVICE_FAMILY_MODE_HEART = 0x31;

    /**
     * family mode user info
     */
    public static final int DEVICE_FAMILY_MODE_USER_INFO = 0x30;

    /**
     * support uv
     */
    public static final int DEVICE_UV_CAPABILITY = 0x2F;

    /**
     * training data sync
     */
    public static final int DEVICE_TRAINING_DATA_SYNC = 0x2E;

    /**
     * ecg parsing service
     */
    public static final int DEVICE_ECG_PARSING_SERVICE = 0x2D;

    /**
     * device support app gallery
     */
    public static final int DEVICE_SUPPORT_APP_GALLERY = 0x2C;

    /**
     * device dual device connect state
     */
    public static final int DUAL_DEVICE_CONNECT_STATUS = 0x44;

    /**
     * device dismiss new folder
     */
    public static final int DEVICE_DISMISS_NEW_FOLDER = 0x40;

    /**
     * device dismiss online music
     */
    public static final int DEVICE_DISMISS_ONLINE_MUSIC = 0x41;

    /**
     * device support app installation report
     */
    public static final int DEVICE_SUPPORT_APP_INSTALLATION_REPORT = 0x45;

    /**
     * device answer calling single hand
     */
    public static final int DEVICE_SINGLE_HANDED_ANSWER = 0x4A;

    /**
     * device detect version
     */
    public static final int DEVICE_DETECT_VERSION = 0x3A;

    /**
     * device support author status
     */
    public static final int DEVICE_SUPPORT_AUTHOR_STATUS = 0x42;

    /**
     * device language script
     */
    public static final int DEVICE_LANGUAGE_SCRIPT = 0x39;

    /**
     * Device blood pressure
     */
    public static final int DEVICE_BLOOD_PRESSURE = 0x3B;

    /**
     * device support btproxy
     */
    public static final int DEVICE_SUPPORT_BTPROXY = 0x3C;

    /**
     * device support hfp connect more
     */
    public static final int DEVICE_SUPPORT_HFP_CONNECT_NUM = 0x7E;

    /**
     * device support mcu command extend
     */
    public static final int DEVICE_SUPPORT_MCU_COMMAND_EXTEND = 0x8E;

    /**
     * device continue blood sugar
     */
    public static final int DEVICE_CONTINUE_BLOOD_SUGAR = 0x26;

    /**
     * device log enhancement mode
     */
    public static final int DEVICE_LOG_ENHANCEMENT_MODE = 0x3E;

    /**
     * Device support dual socket
     */
    public static final int DEVICE_SUPPORT_DUAL_SOCKET = 0x38;

    /**
     * sms reply
     */
    public static final int DEVICE_SMS_REPLY = 0x3F;
}
