// A plain stand-in of the calrovia BLE scale SDK parts not in the tree, written for this
// project: no scale is reachable here, so searches find nothing and connects fail.
package com.calrovia.android.ble.device.fatscale.impl;

public enum FatScaleDataType {
    DEVICE_A6_WEIGHT_DATA
}
