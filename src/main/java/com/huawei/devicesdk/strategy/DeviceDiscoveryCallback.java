package com.huawei.devicesdk.strategy;

import android.bluetooth.BluetoothDevice;

/**
 * Receives what a scan strategy discovers; isDiscovering is true while a discovery runs.
 */
public abstract class DeviceDiscoveryCallback {
    public boolean isDiscovering;

    public abstract void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord, int protocolType);

    public abstract void onScanFailure(int errCode);

    public abstract void onScanStopped();

    public abstract void resetDiscoveryState();

    public abstract void finishDeviceDiscovery();
}
