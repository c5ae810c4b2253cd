/*
 * Runs one connection attempt for a scanned device through the industry connect client and reports
 * page states to a ConnectEventListener. startConnect adds the device. Success comes not from that
 * call but from a local broadcast saying this mac is connected, after which checkDeviceList
 * confirms the device is in the client's device list. isCancelled, set by cancelConnect, silences
 * the receiver and the addDevice callback.
 */
package com.huawei.health.industry.industryconnectionui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.health.industry.client.IndustryWear;
import com.huawei.health.industry.client.deviceconnect.DeviceConnectClient;
import com.huawei.health.industry.service.logmodel.logutil.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 连接设备：通过行业客户端添加设备，设备连上并出现在设备列表后通知连接界面
 */
public class ConnectPresenter {
    public static final String TAG = "ConnectPresenter";

    public static final String ACTION_CONNECTION_STATE_CHANGED =
        "com.huawei.health.industry.client.CONNECTION_STATE_CHANGED";

    /**
     * Results of adding a device: added, Bluetooth off, device not found (scan again).
     */
    public static final int ADD_SUCCESS = 0;

    public static final int BLUETOOTH_DISABLED = 23;

    public static final int DEVICE_NOT_EXIST = 25;

    /**
     * Connection status of a device in the broadcasts and the device list: connected.
     */
    public static final String STATUS_CONNECTED = "2";

    public final ScanDevice device;

    public final ConnectEventListener listener;

    public DeviceConnectClient connectionClient;

    public BroadcastReceiver localReceiver;

    public boolean isCancelled;

    public ConnectPresenter(ScanDevice device, ConnectEventListener listener) {
        this.device = device;
        this.listener = listener;
        // A screen's application context, not the screen itself, goes into the static
        // AppContext.context, which the client, broadcast manager and Bluetooth check use.
        if (listener instanceof Context) {
            AppContext.context = ((Context) listener).getApplicationContext();
        }
        connectionClient = IndustryWear.getDeviceConnectClient(AppContext.context);
        localReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only a connected status for this exact mac counts; other devices, other statuses
                // and anything after cancelConnect are ignored.
                if (!isCancelled && TextUtils.equals(intent.getStringExtra("mac"), device.deviceMac)
                    && STATUS_CONNECTED.equals(intent.getStringExtra("connectionStatus"))) {
                    checkDeviceList();
                }
            }
        };
        LocalBroadcastManager.getInstance(AppContext.context)
            .registerReceiver(localReceiver, new IntentFilter(ACTION_CONNECTION_STATE_CHANGED));
    }

    /**
     * Adds the device. Once it reports connected, the device list is read: getDeviceListSuccess
     * when the device is in it.
     */
    public void startConnect() {
        // Cleared so a retry after cancelConnect reports again.
        isCancelled = false;
        // Reported before the check, so a screen sees connecting and then bluetoothDisable when
        // Bluetooth is off or the scan permission is missing.
        listener.onConnectStateChanged("connecting");
        if (!AppContext.isBluetoothUsable()) {
            listener.onConnectStateChanged("bluetoothDisable");
            return;
        }
        connectionClient.registerConnectionStatusListener();
        JSONObject params = new JSONObject();
        try {
            params.put("deviceName", device.deviceName);
            params.put("mac", device.deviceMac);
            params.put("bluetoothType", 0);
        } catch (JSONException e) {
            LogUtil.error(TAG, "put connect params failed");
        }
        connectionClient.addDevice(params.toString(), (resultCode, data) -> {
            LogUtil.info(TAG, "addDevice result: ", resultCode);
            // A successful add reports nothing here; the screen moves on only through the
            // broadcast and checkDeviceList.
            if (isCancelled || resultCode == ADD_SUCCESS) {
                return;
            }
            // Code 25 becomes needRescan, 23 becomes bluetoothDisable, and any other non-zero code
            // such as 1 becomes connectFailed.
            if (resultCode == BLUETOOTH_DISABLED) {
                listener.onConnectStateChanged("bluetoothDisable");
            } else if (resultCode == DEVICE_NOT_EXIST) {
                listener.onConnectStateChanged("needRescan");
            } else {
                listener.onConnectStateChanged("connectFailed");
            }
        });
    }

    /**
     * Later results of this attempt are ignored, and a device already in the list is disconnected.
     */
    public void cancelConnect() {
        isCancelled = true;
        // The list turns the mac into a deviceId; if reading fails or the device is not listed,
        // nothing is disconnected, and the disconnect result is only logged.
        connectionClient.getDeviceList((resultCode, data) -> {
            String deviceId = resultCode == 0 ? findDeviceId(data, device.deviceMac) : null;
            if (!TextUtils.isEmpty(deviceId)) {
                connectionClient.disconnectDevice(deviceId,
                    (code, message) -> LogUtil.info(TAG, "disconnectDevice result: ", code));
            }
        });
    }

    public final void checkDeviceList() {
        connectionClient.getDeviceList((resultCode, data) -> {
            // Listed means result code 0 and a non-empty deviceId for this mac; anything else is
            // connectFailed.
            boolean isListed = resultCode == 0 && !TextUtils.isEmpty(findDeviceId(data, device.deviceMac));
            listener.onConnectStateChanged(isListed ? "getDeviceListSuccess" : "connectFailed");
        });
    }

    /**
     * The deviceId of the entry with this mac in the client's device list (a JSON array of
     * {deviceId, mac, ...}), or null when there is none.
     */
    public static String findDeviceId(String deviceList, String mac) {
        if (TextUtils.isEmpty(deviceList) || TextUtils.isEmpty(mac)) {
            return null;
        }
        try {
            JSONArray devices = new JSONArray(deviceList);
            for (int i = 0; i < devices.length(); i++) {
                JSONObject device = devices.getJSONObject(i);
                // Macs match ignoring case, so a listed AA:BB matches a device mac aa:bb; an entry
                // without mac gives an empty string and never matches.
                if (mac.equalsIgnoreCase(device.optString("mac"))) {
                    // The first match decides: without a deviceId the result is null even if a
                    // later entry has the same mac.
                    return device.optString("deviceId", null);
                }
            }
        } catch (JSONException e) {
            // Text that is not a JSON array, or an element that is not an object, ends the search
            // with null.
            LogUtil.error(TAG, "device list is invalid");
        }
        return null;
    }
}
