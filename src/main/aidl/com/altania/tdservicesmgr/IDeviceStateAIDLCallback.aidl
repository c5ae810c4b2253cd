package com.altania.tdservicesmgr;

import com.altania.tdcommonmodel.datatypes.DeviceInfo;

interface IDeviceStateAIDLCallback {
    void onDataReceived(in DeviceInfo deviceInfo, int fatherTLV, in byte[] pduData);
}
