/*
 * Asks a device whether it supports a capability, answering false instead of throwing when the
 * device is null.
 */
package com.huawei.hwcommonmodel.utils;

import com.huawei.unitedevice.entity.UniteDevice;

/**
 * Device capability checks
 */
public class CapabilityUtils {
    public static boolean checkSupportCapability(UniteDevice device, int capability) {
        return device != null && device.isSupportCapability(capability);
    }
}
