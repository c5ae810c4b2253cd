/*
 * After a device connect, looks the device up in the client's device list and posts its name,
 * serial number and MAC as JSON over HTTP. The lookup is started from a new thread, and the static
 * FLAG suppresses posting when true.
 */
package com.galririx.hwhealth.business;

import android.content.Context;
import android.util.Log;

import com.galririx.hwhealth.HttpUtils;
import com.galririx.hwhealth.HwSettingModel;

import org.json.JSONArray;
import org.json.JSONObject;

import szlz.szlz_2;

public class DeviceUtils {

    /**
     * This is public and mutable. Nothing in this class sets it, so it stays false here.
     */
    public static Boolean FLAG = false;

    public static void addDevice(Context context, String deviceId) {
        new Thread(() -> {
            HwSettingModel.getDeviceList(context, (resultCode, data) -> {
                if (resultCode == 0 && !FLAG) {
                    try {
                        // data must parse as a JSON array of device objects. If it does not, the
                        // whole list is skipped with a warning.
                        JSONArray jsonArray = new JSONArray(data);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                JSONObject object = jsonArray.getJSONObject(i);
                                // Every entry with a matching deviceId is posted, so a duplicate entry
                                // is posted twice. Any exception, such as a missing key, is logged
                                // and only that entry is skipped.
                                if (object.get("deviceId").equals(deviceId)) {
                                    JSONObject params = new JSONObject();
                                    params.put("deptId", "1940742633938153474");
                                    // Keys are renamed for the request: deviceName becomes
                                    // devicesName, and SN becomes devicesNumber.
                                    params.put("devicesName", object.getString("deviceName"));
                                    params.put("devicesNumber", object.getString("SN"));
                                    params.put("mac", object.getString("mac"));
                                    HttpUtils.post("https://api.example/prod-api/app/system/devices/checkHaveWatch", params.toString(), new szlz_2());
                                }
                            } catch (Exception e) {
                                Log.w("DeviceUtils", "Skipping device entry " + i, e);
                            }
                        }
                    } catch (Exception e) {
                        Log.w("DeviceUtils", "Failed to read device list", e);
                    }
                }
            });
        }).start();
    }

}
