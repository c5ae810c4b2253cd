package com.altania.tdbtsdk.btdatatype.callback;

/**
 * Stand-in for the watch Bluetooth SDK (vendor SDK, not served): the add-device callback of the watch SDK.
 */
public interface IAddDeviceStateCallback {
    void onAddDeviceState(int value);

}
