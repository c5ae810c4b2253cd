// A plain stand-in of the calrovia BLE scale SDK parts not in the tree, written for this
// project: no scale is reachable here, so searches find nothing and connects fail.
package com.calrovia.android.ble.core.serializer;

import com.calrovia.android.ble.core.valueobject.DeviceInfo;

public abstract class AbstractMeasureData {
    protected DeviceInfo deviceInfo;
    protected long utc;

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public long getUtc() {
        return utc;
    }
}
