// A plain stand-in of the QN body-fat scale SDK (com.qn.device), written for this project: no
// scale is reachable here, so no advertisement is recognised and a connect reports an error.
package com.qn.device.listener;

import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNScaleData;
import com.qn.device.out.QNScaleStoreData;

import java.util.List;

public interface QNScaleDataListener {
    void onGetUnsteadyWeight(QNBleDevice device, double weight);

    void onGetScaleData(QNBleDevice device, QNScaleData data);

    void onGetElectric(QNBleDevice device, int electric);

    void onGetStoredScale(QNBleDevice device, List<QNScaleStoreData> storedDataList);

    void onScaleStateChange(QNBleDevice device, int status);

    void readSnComplete(QNBleDevice device, String sn);

    void onGetBleVer(QNBleDevice device, int bleVer);

    void onScaleEventChange(QNBleDevice device, int scaleEvent);

    void onGetBatteryLevel(QNBleDevice device, int batteryLevel, boolean isLowLevel);

    void onGetBarCode(String devMac, String barCode);

    void onGetBarCodeGunState(String devMac, boolean isConnected);

    void onGetBarCodeFail(String devMac);
}
