/*
 * Builds a user-info setting from the entered birth date, gender, height and weight, finds the
 * connected device whose MAC matches the scanned one, and sends the setting to it through the
 * industry client. Bad input, no matching device and a failed set each end as connectFailed. Every
 * result reaches the listener as a state string posted to the main looper, so the listener runs on
 * the main thread whatever thread the client calls back on.
 */
package com.huawei.health.industry.industryconnectionui;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.health.industry.client.IndustryWear;
import com.huawei.health.industry.service.logmodel.logutil.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送个人信息到设备，结果在主线程交给界面：sendPersonalInfoSuccess 或 connectFailed
 */
public class PersonalInfoPresenter {
    public static final String TAG = "PersonalInfoPresenter";

    public final ScanDevice device;

    public final PersonalInfo personalInfo;

    public final PersonalInfoSelectListener listener;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PersonalInfoPresenter(ScanDevice device, PersonalInfo personalInfo, PersonalInfoSelectListener listener) {
        // A null device becomes an empty ScanDevice, so sendPersonalInfo can read deviceMac
        // without its own null check.
        this.device = device == null ? new ScanDevice() : device;
        this.personalInfo = personalInfo;
        this.listener = listener;
    }

    /**
     * Looks the device up in the client's device list by mac and sets its user information there.
     */
    public void sendPersonalInfo() {
        JSONObject setting = new JSONObject();
        try {
            JSONObject userInfo = new JSONObject();
            userInfo.put("dateOfBirth", personalInfo.dateOfBirth);
            userInfo.put("gender", personalInfo.gender);
            // Height and weight are strings; a value that is not a whole number, such as "170.5",
            // throws NumberFormatException and ends the send as connectFailed before any device
            // call is made.
            userInfo.put("height", Integer.parseInt(personalInfo.height));
            userInfo.put("weight", Integer.parseInt(personalInfo.weight));
            setting.put("settingKey", "userBasicInfo");
            setting.put("settingValue", userInfo);
        } catch (JSONException | NumberFormatException e) {
            LogUtil.error(TAG, "personal info is incomplete");
            postState("connectFailed");
            return;
        }
        IndustryWear.getDeviceConnectClient(AppContext.context).getDeviceList((resultCode, data) -> {
            // A nonzero result code from the device list is treated the same as finding no
            // matching device.
            String deviceId = resultCode == 0 ? ConnectPresenter.findDeviceId(data, device.deviceMac) : null;
            if (TextUtils.isEmpty(deviceId)) {
                LogUtil.error(TAG, "device is not connected");
                postState("connectFailed");
                return;
            }
            // The setting is sent as its JSON text; only result code 0 counts as success.
            IndustryWear.getDeviceManageClient(AppContext.context).set(deviceId, setting.toString(),
                (code, message) -> postState(code == 0 ? "sendPersonalInfoSuccess" : "connectFailed"));
        });
    }

    private void postState(String state) {
        // Posting instead of calling directly moves handleSendState onto the main thread.
        mainHandler.post(() -> listener.handleSendState(state));
    }
}
