package com.huawei.health.industry.industryconnectionui;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.health.industry.client.IndustryWear;
import com.huawei.health.industry.service.logmodel.logutil.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫描设备：先检查蓝牙、权限和位置信息，再通过行业客户端扫描，结果交给扫描界面
 */
public class ScanPresenter {
    public static final String TAG = "ScanPresenter";

    /**
     * Scan results of the industry client: one device found, scan started. Any other result,
     * finished (22) or a failure, ends the scan.
     */
    public static final int DEVICE_FOUND = 20;

    public static final int SCAN_STARTED = 21;

    /**
     * Registered once for the process; the state change goes to whichever scan screen is current.
     */
    public static final BroadcastReceiver BLUETOOTH_STATE_RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectStateManager.SingletonHolder.INSTANCE.notifyAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        }
    };

    public static boolean isReceiverRegistered;

    public final ScanCallback2 scanView;

    public final LocationManager locationManager;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ScanPresenter(ScanCallback2 scanView, LocationManager locationManager) {
        this.scanView = scanView;
        this.locationManager = locationManager;
        if (!isReceiverRegistered && AppContext.context != null) {
            AppContext.context.registerReceiver(BLUETOOTH_STATE_RECEIVER,
                new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            isReceiverRegistered = true;
        }
    }

    /**
     * Reports what blocks a scan first: Bluetooth off or not allowed, then the location
     * permission, then location off. Otherwise the scan starts, each device found is handed on and
     * the end of the scan is reported as scanStop.
     */
    public void startScan() {
        if (!AppContext.isBluetoothUsable()) {
            scanView.onScanStateChanged("bluetoothStateClose");
            return;
        }
        if (AppContext.lackLocationPermission()) {
            scanView.onScanStateChanged("lackPermission");
            return;
        }
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            scanView.onScanStateChanged("gpsNotOpen");
            return;
        }
        scanView.onScanStateChanged("scanStart");
        JSONObject params = new JSONObject();
        try {
            params.put("filterType", 0);
            params.put("matcher", "");
        } catch (JSONException e) {
            LogUtil.error(TAG, "put scan params failed");
        }
        IndustryWear.getDeviceConnectClient(AppContext.context).scanDevice(params.toString(), (resultCode, data) -> {
            LogUtil.info(TAG, "scan result: ", resultCode);
            if (resultCode == DEVICE_FOUND) {
                ScanDevice device = parseDevice(data);
                mainHandler.post(() -> scanView.onNewAvailableDeviceFound(device));
            } else if (resultCode != SCAN_STARTED) {
                mainHandler.post(() -> scanView.onScanStateChanged("scanStop"));
            }
        });
    }

    /**
     * A device reported by the scan: {"deviceName": ..., "mac": ..., "rssi": ...}. Null when the
     * data is not such an object.
     */
    public static ScanDevice parseDevice(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(data);
            ScanDevice device = new ScanDevice();
            device.deviceName = json.optString("deviceName");
            device.deviceMac = json.getString("mac");
            device.address = device.deviceMac;
            device.rssi = json.optInt("rssi");
            return device;
        } catch (JSONException e) {
            LogUtil.error(TAG, "scan data is invalid");
            return null;
        }
    }
}
