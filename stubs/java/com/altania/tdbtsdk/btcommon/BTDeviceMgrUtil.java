/*
 * Shares one lazily created instance; getBTSwitchState gives 3 for an enabled adapter and 1
 * otherwise, and maskIdentify stars all but colons before the last five characters, so
 * AA:BB:CC:DD:EE:FF becomes **:**:**:**:EE:FF.
 */
package com.altania.tdbtsdk.btcommon;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.altania.tdbtsdk.btdatatype.callback.IBTDeviceBondStateCallback;
import com.altania.tdbtsdk.btdatatype.callback.IBTDeviceDiscoverCallback;

import java.util.List;

/**
 * Stand-in for the watch Bluetooth SDK's device utility (vendor SDK, not served): the phone's
 * Bluetooth switch is read for real, a discovery finds no watch, and identifiers are masked for logs.
 */
public class BTDeviceMgrUtil {
    private static final int VISIBLE_TAIL = 5;
    private static BTDeviceMgrUtil sInstance;

    public static synchronized BTDeviceMgrUtil getBTDeviceMgrUtilInstance() {
        if (sInstance == null) {
            sInstance = new BTDeviceMgrUtil();
        }
        return sInstance;
    }

    public static String maskIdentify(String identify) {
        if (identify == null || identify.length() <= VISIBLE_TAIL) {
            return identify;
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < identify.length() - VISIBLE_TAIL; i++) {
            masked.append(identify.charAt(i) == ':' ? ':' : '*');
        }
        return masked.append(identify.substring(identify.length() - VISIBLE_TAIL)).toString();
    }

    public static void restartHFPProfile(String identify) {
    }

    public int getBTSwitchState() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled() ? 3 : 1;
    }

    public void initBluetoothProfile(Context context) {
    }

    public void registerBTDeviceBondStateCallBack(IBTDeviceBondStateCallback callback) {
    }

    public void startBTDeviceDiscovery(List names, int mode, IBTDeviceDiscoverCallback callback, boolean isBle) {
        if (callback != null) {
            callback.onDeviceDiscoveryFinished();
        }
    }

    public void cancelBTDeviceDiscovery() {
    }
}
