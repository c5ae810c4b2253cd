package com.altania.tdservicesmgr;

import com.altania.tdbtsdk.btdatatype.datatype.BluetoothDeviceNode;


interface IBluetoothDialogAidlCallback {
    void onScanFinished();
    void onSetList(in List<BluetoothDeviceNode> deviceList, boolean isInsertFlag, int location);
    void onSetNameFilter(in List nameFilter);
}
