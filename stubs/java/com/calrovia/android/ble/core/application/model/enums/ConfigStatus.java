// A plain stand-in of the calrovia BLE scale SDK parts not in the tree, written for this
// project: no scale is reachable here, so searches find nothing and connects fail.
package com.calrovia.android.ble.core.application.model.enums;

public enum ConfigStatus {
    SUCCESS,
    FAILED,
    SETTING_TIMEOUT,
    UN_SUPPORT_CONFIG_ITEM,
    DEVICE_NOT_FOUND,
    DEVICE_NOT_CONNECTED
}
