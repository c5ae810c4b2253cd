/*
 * Callback interface taking a DeviceInfo, an int and raw bytes.
 */
package com.altania.dmsdatatype.callback;

public interface DeviceStateCallback {
    void onDataReceived(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, int value1, byte[] bytes2);

}
