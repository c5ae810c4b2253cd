package com.huawei.devicesdk.util;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.huawei.hwcommonmodel.application.BaseApplication;

/**
 * Replacement for the device SDK's classic-Bluetooth (BR) helper, over the phone's
 * BluetoothAdapter.
 */
@SuppressLint("MissingPermission")
public class BrDeviceAdapterUtil {
    private static final BrDeviceAdapterUtil INSTANCE = new BrDeviceAdapterUtil();

    public static BrDeviceAdapterUtil getBrDeviceAdapterUtilInstance() {
        return INSTANCE;
    }

    public boolean isBluetoothEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean registerDeviceReceiver(BroadcastReceiver receiver) {
        Context context = BaseApplication.getContext();
        if (context == null || receiver == null) {
            return false;
        }
        context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        return true;
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        Context context = BaseApplication.getContext();
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    public void discoveryBrDevice() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.startDiscovery();
        }
    }

    public void cancelDiscovery() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.cancelDiscovery();
        }
    }
}
