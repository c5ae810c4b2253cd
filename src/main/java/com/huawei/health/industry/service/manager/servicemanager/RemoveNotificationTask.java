/*
 * Runnable that passes its manager, bundle and device id to
 * SystemNotificationMgr.pushNotificationRemovedToWear when run; its constructor takes the bundle
 * before the device id, the reverse of PostNotificationTask.
 */
package com.huawei.health.industry.service.manager.servicemanager;

import android.os.Bundle;

/**
 * 删除手表上通知的任务
 */
public class RemoveNotificationTask implements Runnable {
    public final SystemNotificationMgr notificationMgr;

    public final Bundle bundle;

    public final String deviceId;

    public RemoveNotificationTask(SystemNotificationMgr notificationMgr, Bundle bundle, String deviceId) {
        this.notificationMgr = notificationMgr;
        this.bundle = bundle;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        SystemNotificationMgr.pushNotificationRemovedToWear(notificationMgr, bundle, deviceId);
    }
}
