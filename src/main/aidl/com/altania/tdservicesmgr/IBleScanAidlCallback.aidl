package com.altania.tdservicesmgr;

import com.altania.tdservicesmgr.IBTDeviceDiscoverAidlCallback;

interface IBleScanAidlCallback {
    void startBleScan(in List<String> macs, int scanMode, IBTDeviceDiscoverAidlCallback aidlCallback);
    void stopBleScan();
}
