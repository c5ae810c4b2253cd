/*
 * Declares a scan strategy: init with the DeviceDiscoveryCallback, then scan, cancel or stop, and
 * failure handling by error code.
 */
package com.huawei.devicesdk.strategy;

/**
 * Base of the device scanning strategies.
 */
public abstract class ScanStrategy {
    public abstract void init(DeviceDiscoveryCallback deviceDiscoveryCallback);

    public abstract void scan();

    public abstract void cancelScan();

    public abstract void stopScan();

    public abstract void onFailure(int errCode);
}
