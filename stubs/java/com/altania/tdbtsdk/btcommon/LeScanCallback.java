package com.altania.tdbtsdk.btcommon;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.altania.tdbtsdk.btdatatype.callback.IBTDeviceDiscoverCallback;
import com.altania.tdbtsdk.btdatatype.datatype.BluetoothDeviceNode;

/**
 * Stand-in for the watch Bluetooth SDK's LE scan callback (vendor SDK, not served): hands the
 * platform scanner's results on as discovered devices.
 */
public class LeScanCallback extends ScanCallback {
    private final IBTDeviceDiscoverCallback mCallback;

    public LeScanCallback(IBTDeviceDiscoverCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        if (mCallback != null && result != null) {
            byte[] record = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
            mCallback.onDeviceDiscovered(new BluetoothDeviceNode(result.getDevice()), result.getRssi(), record);
        }
    }

    @Override
    public void onScanFailed(int errorCode) {
        if (mCallback != null) {
            mCallback.onDeviceDiscoveryCanceled();
        }
    }
}
