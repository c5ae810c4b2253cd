package com.altania.tdservicesmgr;

import com.altania.tdcommonmodel.datatypes.DeviceInfo;

interface IDeviceStateAIDLCallback {
    void onDataReceived(in DeviceInfo deviceInfo, int value1, in byte[] bytes2);
}
