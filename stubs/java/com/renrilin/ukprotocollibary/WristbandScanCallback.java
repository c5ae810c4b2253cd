// A plain stand-in of the renrilin wristband SDK (com.renrilin.ukprotocollibary), written for
// this project: no wristband is reachable here, so scans find nothing, a connect reports an error
// and every command answers false.
package com.renrilin.ukprotocollibary;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;

public abstract class WristbandScanCallback {
    public void onWristbandDeviceFind(BluetoothDevice device, int rssi, byte[] scanRecord) {
    }

    public void onWristbandDeviceFind(BluetoothDevice device, int rssi, ScanRecord scanRecord) {
    }

    public void onWristbandDeviceFind(BluetoothDevice device, int rssi, byte[] scanRecord, int bandType) {
    }

    public void onLeScanEnable(boolean enable) {
    }

    public void onWristbandLoginStateChange(boolean loginState) {
    }

    public void onStartLeScan() {
    }

    public void onStopLeScan() {
    }

    public void onCancelLeScan() {
    }
}
