package com.altania.tdservicesmgr;

import com.altania.tdbtsdk.btdatatype.datatype.BluetoothDeviceNode;

interface IBTDeviceDiscoverAidlCallback {
    void onDeviceDiscovered(in BluetoothDeviceNode bluetoothDeviceNode, int value1, in byte[] bytes2);
}
