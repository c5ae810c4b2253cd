package com.altania.tdbtsdk.btdatatype.callback;

public interface IBTDeviceDiscoverCallback {
    void onDeviceDiscovered(com.altania.tdbtsdk.btdatatype.datatype.BluetoothDeviceNode bluetoothDeviceNode, int value1, byte[] bytes2);

    void onDeviceDiscoveryCanceled();

    void onDeviceDiscoveryFinished();

}
