package com.altania.tdservicesmgr;

import com.altania.tdbtsdk.btdatatype.datatype.BluetoothDeviceNode;

interface IBTDeviceDiscoverAidlCallback {
    void onDeviceDiscovered(in BluetoothDeviceNode device, int rssi, in byte[] scanRecord);
}
