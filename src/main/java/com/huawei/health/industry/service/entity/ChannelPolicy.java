/*
 * Plain holder pairing an app package and a notification channel with a policy type and a reminder
 * status; all four are set in the constructor, and policyType has no getter.
 */
package com.huawei.health.industry.service.entity;

/**
 * 通知渠道策略：应用包名和渠道对应的提醒方式
 */
public class ChannelPolicy {
    public String packageName;

    public String channelId;

    public int policyType;

    public int reminderStatus;

    public ChannelPolicy(String packageName, String channelId, int policyType, int reminderStatus) {
        this.packageName = packageName;
        this.channelId = channelId;
        this.policyType = policyType;
        this.reminderStatus = reminderStatus;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getReminderStatus() {
        return reminderStatus;
    }
}
