package com.huawei.health.industry.service.constants;

/**
 * 通知消息
 */
public class MessageType {
    /**
     * 微信消息标签
     */
    public static final int MESSAGE_TYPE_WEIXIN = 3;

    /**
     * qq消息标签
     */
    public static final int MESSAGE_TYPE_QQ = 11;

    /**
     * 邮件消息标签
     */
    public static final int MESSAGE_TYPE_EMAIL = 15;

    /**
     * 通话消息标签
     */
    public static final int MESSAGE_TYPE_PHONE_CALL = 1;

    /**
     * 短信消息标签
     */
    public static final int MESSAGE_TYPE_MMS = 2;

    /**
     * 手机外呼消息标签
     */
    public static final int MESSAGE_TYPE_PHONE_OUTGOING = 50;

    /**
     * 手机待机通知给手表
     */
    public static final int MESSAGE_TYPE_PHONE_IDLE = 12;

    /**
     * 手机接通电话的时候通知给手表
     */
    public static final int MESSAGE_TYPE_PHONE_OFFHOOK = 13;

    /**
     * 未接来电
     */
    public static final int MESSAGE_TYPE_MISSED_CALL = 14;

    /**
     * 终端默认消息类型
     */
    public static final int MESSAGE_TYPE_DEFAULT = 0x7f;

    /**
     * 智能消息提醒类型
     */
    public static final int MESSAGE_TYPE_INTELLIGENT = 0x80;
}
