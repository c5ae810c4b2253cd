/*
 * Receives the send result of a notification to the wearable and only logs the code; in
 * WearMessageSender a 0 means the data was sent.
 */
package com.huawei.health.industry.service.manager.servicemanager;

import com.huawei.health.industry.service.logmodel.logutil.LogUtil;

/**
 * 通知发送到手表的结果
 */
public class PostedNotificationCallback {
    public final SystemNotificationMgr notificationMgr;

    public PostedNotificationCallback(SystemNotificationMgr notificationMgr) {
        this.notificationMgr = notificationMgr;
    }

    public void onResult(int resultCode) {
        LogUtil.info("PostedNotificationCallback", "send notification result: ", resultCode);
    }
}
