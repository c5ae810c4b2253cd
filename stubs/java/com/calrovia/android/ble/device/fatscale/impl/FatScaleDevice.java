// A plain stand-in of the calrovia BLE scale SDK parts not in the tree, written for this
// project: no scale is reachable here, so searches find nothing and connects fail.
package com.calrovia.android.ble.device.fatscale.impl;

import com.calrovia.android.ble.core.aggregate.Peripheral;
import com.calrovia.android.ble.device.fatscale.model.wifi.res.WifiConnectState;
import com.calrovia.android.ble.device.fatscale.model.wifi.res.WifiInfo;

import io.reactivex.functions.Consumer;

public class FatScaleDevice extends Peripheral {

    public FatScaleDevice(String mac) {
        super(mac);
    }

    public void scanWifi(Consumer<WifiInfo> consumer) throws Exception {
        consumer.accept(null);
    }

    public void configWifi(byte[] password, String ssid, int type, Consumer<WifiConnectState> consumer) throws Exception {
        consumer.accept(WifiConnectState.UNKNOWN);
    }

    public void getWifiConnectStatus(Consumer<WifiConnectState> consumer) throws Exception {
        consumer.accept(WifiConnectState.UNKNOWN);
    }

    public void resetWifi() {
    }
}
