package com.altania.tdbtsdk.btdatatype.callback;

/**
 * Stand-in for the watch Bluetooth SDK (vendor SDK, not served): the bond-state callback of the watch SDK.
 */
public interface IBTDeviceBondStateCallback {
    void onBTDeviceBondStateChanged(String text, String text1, int value2);

}
