/*
 * Keeps process-wide capability state behind one class lock: a map from device identify to
 * capability, plus the current device and its capability, which starts as a default
 * DeviceCapability.
 */
package com.altania.tdcommonmodel.capability;

import com.altania.tdcommonmodel.datatypes.DeviceCapability;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The capabilities of the watches by identify, and those of the current one.
 */
public class CapabilityUtils {
    private static final Map<String, DeviceCapability> CAPABILITIES = new HashMap<>();
    private static DeviceCapability sDeviceCapability = new DeviceCapability();
    private static DeviceInfo sDeviceInfo;

    private CapabilityUtils() {
    }

    public static synchronized void setDeviceInfo(DeviceInfo deviceInfo) {
        sDeviceInfo = deviceInfo;
    }

    public static synchronized void setDeviceCapability(DeviceCapability capability) {
        sDeviceCapability = capability;
        // Call setDeviceInfo first; otherwise the capability becomes current but is not recorded
        // under any identify.
        if (sDeviceInfo != null) {
            CAPABILITIES.put(sDeviceInfo.getDeviceIdentify(), capability);
        }
    }

    public static synchronized void setDeviceCapability(Map<String, DeviceCapability> capabilities) {
        // Merges entries by identify and leaves the current capability untouched.
        CAPABILITIES.putAll(capabilities);
    }

    public static synchronized DeviceCapability getDeviceCapability() {
        return sDeviceCapability;
    }

    public static synchronized DeviceCapability getDeviceCapability(String identify) {
        DeviceCapability capability = CAPABILITIES.get(identify);
        // An unknown identify gets a fresh default that is not stored, so changes made to it are
        // lost.
        return capability == null ? new DeviceCapability() : capability;
    }
}
