/*
 * Runnable that passes its manager, device id and notification bundle to
 * SystemNotificationMgr.pushNotificationPostedToWear when run, so the push can be handed to an
 * executor or handler instead of running on the caller's thread.
 */
package com.huawei.health.industry.service.manager.servicemanager;

import android.os.Bundle;

/**
 * 发送新通知到手表的任务
 */
public class PostNotificationTask implements Runnable {
    public final SystemNotificationMgr notificationMgr;

    public final String deviceId;

    public final Bundle bundle;

    public PostNotificationTask(SystemNotificationMgr notificationMgr, String deviceId, Bundle bundle) {
        this.notificationMgr = notificationMgr;
        this.deviceId = deviceId;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        SystemNotificationMgr.pushNotificationPostedToWear(notificationMgr, deviceId, bundle);
    }
}
