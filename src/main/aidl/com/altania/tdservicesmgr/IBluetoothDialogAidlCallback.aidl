package com.altania.tdservicesmgr;

import com.altania.tdbtsdk.btdatatype.datatype.BluetoothDeviceNode;


interface IBluetoothDialogAidlCallback {
    void onScanFinished();
    void onSetList(in List<BluetoothDeviceNode> list, boolean enable1, int value2);
    void onSetNameFilter(in List list);
}
