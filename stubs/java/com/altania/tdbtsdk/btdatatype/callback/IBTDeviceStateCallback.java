package com.altania.tdbtsdk.btdatatype.callback;

/**
 * Stand-in for the watch Bluetooth SDK (vendor SDK, not served): the connection-state callback of the watch SDK.
 */
public interface IBTDeviceStateCallback {
    void disconnectBluetooth(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, int value1);

    void onDataReceived(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, int value1, byte[] bytes2);

    void onDeviceConnectionStateChanged(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, int value1);

}
