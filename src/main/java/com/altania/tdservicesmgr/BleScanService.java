/*
 * Runs Bluetooth LE scans for bound clients and relays each result. A client binds, gets the AIDL
 * binder and calls startBleScan with MAC addresses, a scan mode and its callback. The binder
 * stores that callback and scans with an in-process callback that forwards each found device to
 * it. stopBleScan or destruction of the service stops the scan tied to the latest scan callback
 * and drops the client callback. The adapter, scan callback and client callback are fields shared
 * by all binder calls.
 */
package com.altania.tdservicesmgr;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.altania.tdbtsdk.btcommon.BLEScanCallback;
import com.altania.tdbtsdk.btcommon.LeScanCallback;
import com.altania.tdbtsdk.btdatatype.callback.IBTDeviceDiscoverCallback;
import com.altania.tdbtsdk.btdatatype.datatype.BluetoothDeviceNode;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tdlogsmodel.TdLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * scan service class
 *
 **/
public class BleScanService extends Service {
    private static final String TAG = "BleScanService";

    public BLEScanCallback mLeScanCallback = null;

    public LeScanCallback mScanCallback = null;

    public BluetoothAdapter mAdapter = null;

    public IBTDeviceDiscoverAidlCallback mIBTDeviceDiscoverAidlCallback = null;

    /**
     * Returned by onBind to every client, so all clients share one scan and one stored client
     * callback; a new start replaces the previous client's callback.
     */
    public MyBleDiscoverBinder myBleDiscoverBinder = new MyBleDiscoverBinder();

    public class MyBleDiscoverBinder extends IBleScanAidlCallback.Stub {
        private MyBleDiscoverBinder() {
        }

        @Override
        public void startBleScan(List<String> macs, int scanMode, IBTDeviceDiscoverAidlCallback aidlCallback) {
            TdLogUtil.i(TAG, "BleScanService MyBleDiscoverBinder startBleScan");
            // Stored before the scan starts so results arriving right after startScan already have
            // somewhere to go.
            mIBTDeviceDiscoverAidlCallback = aidlCallback;
            startLeScan(macs, scanMode, mIBTDeviceDiscoverCallback);
        }

        @Override
        public void stopBleScan() {
            stopLeScan();
        }
    }

    public IBTDeviceDiscoverCallback mIBTDeviceDiscoverCallback = new IBTDeviceDiscoverCallback() {
        @Override
        public void onDeviceDiscovered(BluetoothDeviceNode deviceNode, int rssi, byte[] data) {
            // Reading the field once into a local keeps a concurrent stop, which nulls it, from
            // causing a null dereference between the check and the call.
            IBTDeviceDiscoverAidlCallback aidlCallback = mIBTDeviceDiscoverAidlCallback;
            if (aidlCallback != null) {
                try {
                    // A RemoteException, for example from a client process that has died, is only
                    // logged; the scan keeps running.
                    aidlCallback.onDeviceDiscovered(deviceNode, rssi, data);
                } catch (RemoteException exception) {
                    TdLogUtil.e(TAG, "BleScanService IBTDeviceDiscoverCallback RemoteException");
                }
            }
        }

        @Override
        public void onDeviceDiscoveryFinished() {
        }

        @Override
        public void onDeviceDiscoveryCanceled() {
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TdLogUtil.i(TAG, "BleScanService onCreate");
    }

    public final void startLeScan(List<String> macs, int scanMode, IBTDeviceDiscoverCallback callback) {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mAdapter == null) {
            TdLogUtil.e(TAG, "adapter is null");
            return;
        }
        if (mAdapter.isDiscovering()) {
            mAdapter.cancelDiscovery();
        }

        // Any scan from an earlier start is stopped before its callback is replaced.
        if (this.mScanCallback != null && mAdapter.isEnabled()) {
            try {
                BluetoothLeScanner oldScanner = mAdapter.getBluetoothLeScanner();
                if (oldScanner != null) {
                    oldScanner.stopScan(this.mScanCallback);
                }
            } catch (Exception ex) {
                TdLogUtil.e(TAG, "unknow Exception");
            }
        }
        // The new callback wraps the caller's discovery callback, and stopLeScan later stops the
        // scan by this same object, so it is replaced only after the old scan is stopped.
        this.mScanCallback = new LeScanCallback(callback);
        int num = 0;
        boolean isStartScanSuccess;
        // try to start the scan up to 3 times while the adapter is on
        while (num < 3 && mAdapter != null && mAdapter.isEnabled()
            && mAdapter.getState() == BluetoothAdapter.STATE_ON) {
            // Each pass counts as an attempt whether it succeeds, returns false or throws; the
            // loop also ends if the adapter leaves STATE_ON, so with the adapter off no attempt is
            // made.
            num++;

            isStartScanSuccess = false;
            try {
                // A NullPointerException or IllegalStateException leaves isStartScanSuccess false
                // so the next pass tries again.
                isStartScanSuccess = startBleScan(macs, scanMode);
            } catch (NullPointerException e) {
                TdLogUtil.i(TAG, "exception now version is" + Build.VERSION.SDK_INT);
            } catch (IllegalStateException e) {
                TdLogUtil.i(TAG, "IllegalStateException now version is" + Build.VERSION.SDK_INT);
            }
            if (isStartScanSuccess) {
                break;
            }
        }
    }

    public final boolean startBleScan(List<String> macs, int scanMode) {
        TdLogUtil.e(TAG, "startBleScan entry");
        BluetoothLeScanner scanner = mAdapter.getBluetoothLeScanner();
        List<ScanFilter> scanFilters = new ArrayList<>();
        // With no MACs, one empty filter is used, which matches every advertising device.
        if (macs == null || macs.size() <= 0) {
            scanFilters.add(new ScanFilter.Builder().build());
            TdLogUtil.i(TAG, "startBleScan scanFilter null");
        } else {
            for (String mac : macs) {
                // Malformed entries are skipped. If all are skipped, no scan is started.
                if (!CommonUtil.stringIsMac(mac)) {
                    continue;
                }

                // setDeviceAddress accepts only upper-case hex digits, so aa:bb:cc:dd:ee:ff
                // becomes AA:BB:CC:DD:EE:FF before the filter is built.
                String deviceAddress = mac.toUpperCase();
                ScanFilter scanFilter = new ScanFilter.Builder()
                            .setDeviceAddress(deviceAddress)
                            .build();
                scanFilters.add(scanFilter);
            }
            if (scanFilters.isEmpty()) {
                TdLogUtil.e(TAG, "startBleScan no valid mac");
                return false;
            }
        }

        // True is returned once filters exist even when the scanner is null and no scan starts,
        // which also ends the retry loop.
        if (scanner != null) {
            ScanSettings settings = new ScanSettings.Builder().setScanMode(scanMode).build();
            scanner.startScan(scanFilters, settings, mScanCallback);
            TdLogUtil.i(TAG, "startBleScan start");
        }
        return true;
    }

    public final void stopLeScan() {
        // If no scan was ever started, the adapter is looked up here, so a stop is allowed before
        // any start.
        if (null == mAdapter) {
            mAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        TdLogUtil.i(TAG, "Start to stopLeScan.");
        if (mAdapter != null && mAdapter.isEnabled()) {
            try {
                BluetoothLeScanner scanner = mAdapter.getBluetoothLeScanner();
                if (scanner != null) {
                    scanner.stopScan(mScanCallback);
                }
            } catch (Exception ex) {
                TdLogUtil.e(TAG, "unknow Exception");
            }
        }
        // Clearing the client callback makes the forwarding callback drop any results delivered
        // after the stop.
        if (mIBTDeviceDiscoverAidlCallback != null) {
            mIBTDeviceDiscoverAidlCallback = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps a scan from outliving the service when clients unbind without calling stopBleScan.
        stopLeScan();
        if (mIBTDeviceDiscoverAidlCallback != null) {
            mIBTDeviceDiscoverAidlCallback = null;
        }
        TdLogUtil.i(TAG, "BleScanService onDestroy");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return myBleDiscoverBinder;
    }
}
