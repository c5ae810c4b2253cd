/*
 * Wraps the IndustryWear service and device-connection clients in static calls. Each call fetches
 * the client for the given Context, builds any JSON parameter string, and relays the client's
 * (resultCode, data) reply to a HealthCallback. Connection-state changes arrive separately as
 * local broadcasts, which registerReceiver turns into JSON for its callback. The single static
 * receiver is the only shared state. connectDevice also starts DeviceUtils.addDevice, which reads
 * the device list back through getDeviceList.
 */
package com.galririx.hwhealth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.health.industry.client.IndustryWear;
import com.huawei.health.industry.client.callback.ServiceCallback;
import com.huawei.health.industry.client.deviceconnect.DeviceConnectClient;
import com.galririx.hwhealth.business.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HwSettingModel {

    /**
     * Holds the receiver from the latest registerReceiver call so the next call can unregister it.
     * It is null until the first call.
     */
    private static BroadcastReceiver sConnectionReceiver;

    /**
     * Relays the service client's result unchanged. callback must be non-null, since it is invoked
     * without a check.
     */
    public static void setCertPath(Context context, String path, HealthCallback callback) {
        IndustryWear.getServiceClient(context).setCertPath(path, new ServiceCallback() {
            @Override
            public void onResult(int resultCode, String data) {
                callback.onCallback(resultCode, data);
            }
        });
    }


    /**
     * Registers with the device client for connection-status updates, then listens for the
     * matching local broadcast. Every update is reported with the request code returned by
     * registerConnectionStatusListener as its code, not with a per-event status.
     */
    public static void registerReceiver(Context context, HealthCallback callback) {
        DeviceConnectClient client = IndustryWear.getDeviceConnectClient(context);
        int requestCode = client.registerConnectionStatusListener();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.huawei.health.industry.client.CONNECTION_STATE_CHANGED");
        // LocalBroadcastManager delivers only broadcasts sent in-process through it, on the main
        // thread. Each call replaces the receiver registered by the previous call.
        if (sConnectionReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(sConnectionReceiver);
        }
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(
                        sConnectionReceiver = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                // Any extra missing from the intent is null, and org.json's put
                                // with a null value removes the key, so that field is simply
                                // absent from the JSON passed on.
                                if (intent.getAction().equals("com.huawei.health.industry.client.CONNECTION_STATE_CHANGED")) {
                                    String deviceId = intent.getStringExtra("deviceId");
                                    String deviceName = intent.getStringExtra("deviceName");
                                    String mac = intent.getStringExtra("mac");
                                    String status = intent.getStringExtra("connectionStatus");
                                    JSONObject data = new JSONObject();
                                    try {
                                        data.put("deviceId", deviceId);
                                        data.put("deviceName", deviceName);
                                        data.put("mac", mac);
                                        data.put("connectionStatus", status);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    callback.onCallback(requestCode, data.toString());
                                }
                            }
                        },
                        filter);
    }


    /**
     * Scans by filter type and matcher string. Unlike the other methods here, it accepts a null
     * callback and then drops the result.
     */
    public static void scanDevice(Context context, int filterType, String matcher, HealthCallback callback) {
        DeviceConnectClient client = IndustryWear.getDeviceConnectClient(context);
        JSONObject params = new JSONObject();
        try {
            params.put("filterType", filterType);
            params.put("matcher", matcher);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.scanDevice(params.toString(), new ServiceCallback() {
            @Override
            public void onResult(int resultCode, String data) {
                if (callback != null) {
                    callback.onCallback(resultCode, data);
                }
            }
        });
    }

    /**
     * Sends scanTime and scanNoneNumber through the same client scanDevice call that scanDevice
     * uses. callback must be non-null, because the callback::onCallback reference throws at
     * evaluation if it is null.
     */
    public static void startScan(Context context, int scanTime, boolean scanNoneNumber, HealthCallback callback) {
        DeviceConnectClient client = IndustryWear.getDeviceConnectClient(context);
        JSONObject params = new JSONObject();
        try {
            params.put("scanTime", scanTime);
            params.put("scanNoneNumber", scanNoneNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.scanDevice(params.toString(), callback::onCallback);
    }

    public static void stopScan(Context context, HealthCallback callback) {
        DeviceConnectClient client = IndustryWear.getDeviceConnectClient(context);
        client.stopScan(callback::onCallback);
    }

    public static void getDeviceList(Context context, HealthCallback callback) {
        DeviceConnectClient client = IndustryWear.getDeviceConnectClient(context);
        client.getDeviceList(callback::onCallback);
    }

    public static void addDevice(Context context, String deviceName, String mac, HealthCallback callback) {
        DeviceConnectClient client = IndustryWear.getDeviceConnectClient(context);
        JSONObject params = new JSONObject();
        try {
            params.put("deviceName", deviceName);
            params.put("mac", mac);
            // bluetoothType is always sent as 0 for devices added here.
            params.put("bluetoothType", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.addDevice(params.toString(), callback::onCallback);
    }

    public static void deleteDevice(Context context, String deviceId, String bluetoothType, HealthCallback callback) {
        DeviceConnectClient client = IndustryWear.getDeviceConnectClient(context);
        client.deleteDevice(deviceId, callback::onCallback);
    }

    public static void disconnectDevice(Context context, String deviceId, HealthCallback callback) {
        DeviceConnectClient client = IndustryWear.getDeviceConnectClient(context);
        client.disconnectDevice(deviceId, callback::onCallback);
    }

    /**
     * The device-list lookup in DeviceUtils.addDevice starts right after the connect request is
     * sent, without waiting for the connect result.
     */
    public static void connectDevice(Context context, String deviceId, HealthCallback callback) {
        DeviceConnectClient client = IndustryWear.getDeviceConnectClient(context);
        client.connectDevice(deviceId, callback::onCallback);
        DeviceUtils.addDevice(context, deviceId);
    }

}
