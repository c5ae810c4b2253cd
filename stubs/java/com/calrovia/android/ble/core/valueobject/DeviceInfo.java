// A plain stand-in of the calrovia BLE scale SDK parts not in the tree, written for this
// project: no scale is reachable here, so searches find nothing and connects fail.
package com.calrovia.android.ble.core.valueobject;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    private String mac;
    private String sn;
    private String deviceName;
    private int rssi;

    public String getMac() {
        return mac;
    }

    public String getSn() {
        return sn;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getRssi() {
        return rssi;
    }
}
