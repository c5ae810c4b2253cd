/*
 * Callbacks that give a connect screen state strings during and after connecting.
 */
package com.huawei.health.industry.industryconnectionui;

/**
 * 连接界面回调：连接状态变化、连接结果
 */
public interface ConnectEventListener {
    void onConnectStateChanged(String connectState);

    void onConnectResult(String connectState);
}
