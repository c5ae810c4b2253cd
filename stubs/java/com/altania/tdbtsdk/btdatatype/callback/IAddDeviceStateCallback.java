package com.altania.tdbtsdk.btdatatype.callback;

public interface IAddDeviceStateCallback {
    void onAddDeviceState(int value);

}
