package com.altania.tdbtsdk.btdatatype.callback;

/**
 * Stand-in for the watch Bluetooth SDK (vendor SDK, not served): the discovery callback of the watch SDK.
 */
public interface IBTDeviceDiscoverCallback {
    void onDeviceDiscovered(com.altania.tdbtsdk.btdatatype.datatype.BluetoothDeviceNode bluetoothDeviceNode, int value1, byte[] bytes2);

    void onDeviceDiscoveryCanceled();

    void onDeviceDiscoveryFinished();

}
