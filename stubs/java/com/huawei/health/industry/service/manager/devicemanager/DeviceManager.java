package com.huawei.health.industry.service.manager.devicemanager;

import com.huawei.unitedevice.entity.UniteDevice;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the industry service's manager of connected Huawei devices. No device is
 * connected here: the device map is empty, and a lookup gives an empty device.
 */
public class DeviceManager {
    public static class DeviceManagerHolder {
        public static final DeviceManager INSTANCE = new DeviceManager();
    }

    public Map<String, UniteDevice> getDevices() {
        return Collections.emptyMap();
    }

    public UniteDevice getDeviceByDeviceId(String deviceId) {
        return new UniteDevice();
    }
}
