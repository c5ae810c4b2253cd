// A plain stand-in of the calrovia BLE scale SDK parts not in the tree, written for this
// project: no scale is reachable here, so searches find nothing and connects fail.
// A device type is learnt from a scan, and none finds a device here, so create returns null.
package com.calrovia.android.ble.core.factory;

import com.calrovia.android.ble.core.aggregate.Peripheral;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DeviceFactory {

    private static final Map<String, Class<? extends Peripheral>> types = new ConcurrentHashMap<>();

    private DeviceFactory() {
    }

    public static void register(String deviceType, Class<? extends Peripheral> peripheralClass) {
        types.put(deviceType, peripheralClass);
    }

    public static Peripheral create(String mac) {
        return null;
    }
}
