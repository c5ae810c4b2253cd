/*
 * Runs classic Bluetooth (BR) device discovery. scan gets the shared adapter utility, registers a
 * broadcast receiver and starts discovery, and the receiver passes each found device and its
 * signal strength to the callback set by init. cancelScan, stopScan and onFailure all end in
 * finishDiscovery. Under a class-wide lock, it cancels discovery, unregisters the receiver if it
 * was registered, and then picks a stopped, cancelled or failure callback by code. The
 * isScanFinish flag makes that ending run at most once per instance.
 */
package com.huawei.devicesdk.strategy;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BadParcelableException;

import com.huawei.devicesdk.util.BrDeviceAdapterUtil;
import com.huawei.haf.common.log.LogUtil;

/**
 * Br scanning strategy class
 */
public class ScanStrategyBr extends ScanStrategy {
    public static final String TAG = "ScanStrategyBr";
    /**
     * Static, so finishDiscovery runs one at a time across every instance of this class, not just
     * within one.
     */
    public static final Object LOCK = new Object();

    public BrDeviceAdapterUtil mBrAdapterUtil;

    public DeviceDiscoveryCallback mDeviceDiscoveryCallback;

    /**
     * Set once finishDiscovery completes; any later stop, cancel or failure call on this instance
     * then returns without doing anything.
     */
    public boolean isScanFinish = false;

    public DeviceReceiver mReceiver;
    /**
     * True only if registerDeviceReceiver reported success, so finishDiscovery unregisters only a
     * receiver that was actually registered.
     */
    public boolean isRegister;

    /**
     * Initialize
     *
     * @param deviceDiscoveryCallback discovery callback
     */
    @Override
    public void init(DeviceDiscoveryCallback deviceDiscoveryCallback) {
        mDeviceDiscoveryCallback = deviceDiscoveryCallback;
    }

    @Override
    public void scan() {
        LogUtil.i(TAG, "ScanStrategyBr Scan Start");

        // Fetches the shared utility lazily, since scan may be the first method that needs it.
        initBrAdapterUtil();
        if (!mBrAdapterUtil.isBluetoothEnable()) {
            LogUtil.e(TAG, "Bluetooth error in scan.");
            return;
        }
        // A new receiver for each scan, kept in the field so finishDiscovery can unregister that
        // same object.
        mReceiver = new DeviceReceiver();
        isRegister = mBrAdapterUtil.registerDeviceReceiver(mReceiver);
        mBrAdapterUtil.discoveryBrDevice();
    }

    @Override
    public void cancelScan() {
        LogUtil.i(TAG, "cancelScan. isScanFinish:", isScanFinish);
        // Code 24 selects the cancel branch in finishDiscovery.
        finishDiscovery(24);
    }

    @Override
    public void stopScan() {
        LogUtil.i(TAG, "stopScan. isScanFinish:", isScanFinish);
        // Code 22 selects the onScanStopped branch in finishDiscovery.
        finishDiscovery(22);
    }

    @Override
    public void onFailure(int errCode) {
        LogUtil.i(TAG, "onFailure errorCode :", errCode);
        // Any other code, such as 21, reaches notifyScanDeviceFailure; a 22 or 24 passed here
        // would take the stop or cancel branch instead.
        finishDiscovery(errCode);
    }

    /**
     * Notify the callback of a scan failure
     *
     * @param errCode error code
     */
    private void notifyScanDeviceFailure(int errCode) {
        if (mDeviceDiscoveryCallback != null) {
            mDeviceDiscoveryCallback.onScanFailure(errCode);
        }
    }

    /**
     * End the scan and perform different callback methods according to the error code
     *
     * @param errCode error code
     */
    private void finishDiscovery(int errCode) {
        synchronized (LOCK) {
            // Repeats the lazy fetch because finishDiscovery can run before scan ever has.
            initBrAdapterUtil();
            if (isScanFinish) {
                return;
            }
            mBrAdapterUtil.cancelDiscovery();
            if (isRegister) {
                mBrAdapterUtil.unregisterReceiver(mReceiver);
                // Cleared so the receiver is never unregistered twice.
                isRegister = false;
            }
            if (errCode == 22) {
                mDeviceDiscoveryCallback.onScanStopped();
            } else if (errCode == 24) {
                LogUtil.i("DeviceDiscoveryProcessor", "onDeviceDiscoveryCanceled.");
                // The cancel path clears the callback's discovering state and finishes discovery
                // itself, while the stop path only reports onScanStopped.
                mDeviceDiscoveryCallback.isDiscovering = false;
                mDeviceDiscoveryCallback.resetDiscoveryState();
                mDeviceDiscoveryCallback.finishDeviceDiscovery();
            } else {
                notifyScanDeviceFailure(errCode);
            }
            // Set inside the lock after the callback returns, so a concurrent caller waits, then
            // sees the flag and returns.
            isScanFinish = true;
        }
    }

    private void initBrAdapterUtil() {
        if (mBrAdapterUtil == null) {
            mBrAdapterUtil = BrDeviceAdapterUtil.getBrDeviceAdapterUtilInstance();
        }
    }

    public class DeviceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                LogUtil.e(TAG, "intent is null in DeviceReceiver onReceive.");
                // A null intent reports code 21 but neither ends the scan nor unregisters the
                // receiver.
                notifyScanDeviceFailure(21);
                return;
            }
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device;
                short rssi;
                try {
                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Short.MIN_VALUE is the fallback when the broadcast carries no RSSI.
                    rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                } catch (BadParcelableException exception) {
                    LogUtil.e(TAG, "BadParcelableException in DeviceReceiver onReceive.");
                    // A bad parcel drops only this result; discovery keeps running.
                    return;
                }
                // Without a callback from init, found devices are discarded; the third argument is
                // always null here.
                if (mDeviceDiscoveryCallback != null) {
                    // 1 is the BR/EDR protocol type
                    mDeviceDiscoveryCallback.onDeviceFound(device, rssi,
                            null, 1);
                }
            }
        }
    }
}
