package com.altania.tdcommonmodel.capability;

public class CapabilityUtils {
    private static Object deviceCapability;
    private static com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo;

    public static com.altania.tdcommonmodel.datatypes.DeviceCapability getDeviceCapability() {
        return null;
    }

    public static com.altania.tdcommonmodel.datatypes.DeviceCapability getDeviceCapability(String text) {
        return null;
    }

    public static void setDeviceCapability(Object data) {
        deviceCapability = data;
    }

    public static void setDeviceInfo(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo) {
        deviceInfo = deviceInfo;
    }

}
