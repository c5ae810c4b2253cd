package com.huawei.health.industry.industryconnectionui;

import android.app.Activity;

/**
 * 连接流程状态管理：扫描界面、连接界面和连接页面状态在各界面之间共享
 */
public class ConnectStateManager {
    /**
     * The most recently created screen of the connection flow.
     */
    public static Activity currentActivity;

    public ScanCallback2 scanView;

    public ConnectEventListener listener;

    public ConnectPresenter presenter;

    /**
     * Page state of the connect screen: 0 connecting, 1 failed, 2 succeeded.
     */
    public int state;

    public static class SingletonHolder {
        public static final ConnectStateManager INSTANCE = new ConnectStateManager();
    }

    /**
     * 通知扫描界面，如 finish、rescan
     */
    public void notifyAction(String action) {
        if (scanView != null) {
            scanView.onScanStateChanged(action);
        }
    }

    /**
     * 通知连接界面，如 sendPersonalInfoSuccess、connectFailed
     */
    public void notifyConnectState(String connectState) {
        if (listener != null) {
            listener.onConnectStateChanged(connectState);
        }
    }
}
