// A plain stand-in of the calrovia BLE scale SDK parts not in the tree, written for this
// project: no scale is reachable here, so searches find nothing and connects fail.
package com.calrovia.android.ble.core.application.model.enums;

public enum BindState {
    INVALID_DEVICE,
    BIND_SUCCESS,
    RANDOM_NUMBER_MISS_MATCH
}
