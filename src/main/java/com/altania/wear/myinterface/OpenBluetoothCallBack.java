/*
 * Two callbacks, openBluetooth and negationBluetooth, that an implementer receives, with no
 * arguments or results.
 */
package com.altania.wear.myinterface;

public interface OpenBluetoothCallBack {
    void openBluetooth();

    void negationBluetooth();
}
