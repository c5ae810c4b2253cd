// A plain stand-in of the calrovia BLE scale SDK parts not in the tree, written for this
// project: no scale is reachable here, so searches find nothing and connects fail.
package com.calrovia.android.ble.core.aggregate;

import com.calrovia.android.ble.core.application.BleDeviceManager;

import java.util.UUID;

public interface DeviceEntry {
    void init(BleDeviceManager deviceManager);

    String getDeviceType();

    UUID getService();

    void destroy();
}
