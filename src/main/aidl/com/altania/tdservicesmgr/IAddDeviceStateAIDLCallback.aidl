package com.altania.tdservicesmgr;


interface IAddDeviceStateAIDLCallback {
    void onAddDeviceState(int state);
}
