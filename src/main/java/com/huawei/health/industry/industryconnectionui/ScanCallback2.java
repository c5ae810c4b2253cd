/*
 * Callbacks a scan screen receives: each device found, and each change of scan state as a state
 * string.
 */
package com.huawei.health.industry.industryconnectionui;

/**
 * 扫描界面回调：扫描到新设备、扫描状态变化
 */
public interface ScanCallback2 {
    void onNewAvailableDeviceFound(ScanDevice availableDevices);

    void onScanStateChanged(String states);
}
