package com.altania.tdservicesmgr;

import com.altania.tdservicesmgr.IBTDeviceDiscoverAidlCallback;

interface IBleScanAidlCallback {
    void startBleScan(in List<String> list, int value1, IBTDeviceDiscoverAidlCallback iBTDeviceDiscoverAidlCallback2);
    void stopBleScan();
}
