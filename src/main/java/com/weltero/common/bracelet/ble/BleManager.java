package com.weltero.common.bracelet.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.jstyle.blesdk2025_13.callback.BleConnectionListener;

/**
 * J2203 手表的蓝牙传输。这里没有手表可连：连接先报连接中，再报连接失败（蓝牙关闭时报蓝牙已关），
 * 始终未连接，发送的指令丢弃。
 */
public class BleManager {
    private static BleManager instance;
    private final Context context;

    private BleManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new BleManager(context);
        }
    }

    public static BleManager getInstance() {
        return instance;
    }

    public boolean isConnected() {
        return false;
    }

    public void connectDevice(String address, boolean autoConnect, BleConnectionListener listener) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            if (listener != null) listener.BluetoothSwitchIsTurnedOff();
            return;
        }
        if (listener != null) {
            listener.Connecting();
            listener.ConnectionFailed();
        }
    }

    public void disconnectDevice() {
    }

    public void StopDeviceScan() {
    }

    public void offerValue(byte[] value) {
    }

    public void writeValue() {
    }

    public void writeValue(byte[] value) {
    }

    public void sendValue(byte[] value) {
    }
}
