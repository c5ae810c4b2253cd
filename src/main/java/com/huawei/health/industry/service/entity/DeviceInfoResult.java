/*
 * Builds a flat description of a connected device from a UniteDevice. buildResult reads the device
 * info fields, prefers the cert mode over the device mode when one is present, and passes every
 * value through a Builder that turns null or empty strings into "". The Gson SerializedName
 * annotations fix each field's JSON key, so renaming a field leaves its serialized form unchanged,
 * while editing an annotation changes it.
 */
package com.huawei.health.industry.service.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.huawei.health.industry.service.logmodel.logutil.LogUtil;
import com.huawei.unitedevice.entity.UniteDevice;

public class DeviceInfoResult {
    public static final String TAG = "DeviceInfoResult";

    /**
     * Final, so it is set once from the builder; the other fields stay public and writable.
     */
    @SerializedName("deviceId")
    public final String mDeviceId;

    @SerializedName("deviceName")
    public String mDeviceName;

    @SerializedName("softwareVersion")
    public String mSoftwareVersion;

    @SerializedName("mac")
    public String mMac;

    @SerializedName("connectionStatus")
    public int mConnectionStatus;

    @SerializedName("SN")
    public String mSn;

    @SerializedName("deviceMode")
    public String mDeviceMode;

    /**
     * Only Builder.build calls this, and it copies each builder field. A Builder whose setters
     * were never called therefore leaves those strings null rather than empty, and leaves the
     * status at 0.
     */
    private DeviceInfoResult(Builder builder) {
        this.mDeviceId = builder.mBuildDeviceId;
        this.mDeviceName = builder.mBuildDeviceName;
        this.mSoftwareVersion = builder.mBuildSoftwareVersion;
        this.mMac = builder.mBuildMac;
        this.mConnectionStatus = builder.mBuildConnectionStatus;
        this.mSn = builder.mSn;
        this.mDeviceMode = builder.mDeviceMode;
    }

    public static DeviceInfoResult buildResult(UniteDevice device) {
        // Returns null rather than an empty result when the device or its info is missing, so
        // callers must check for null.
        if (device == null || device.getDeviceInfo() == null) {
            LogUtil.error(TAG, "Can not build Result with NUll-Device");
            return null;
        }
        String deviceName = device.getDeviceInfo().getDeviceName();
        String deviceMac = device.getDeviceInfo().getDeviceMac();
        String deviceId = device.getDeviceInfo().getWearEngineDeviceId();
        String deviceSoftVersion = device.getDeviceInfo().getDeviceSoftVersion();
        String deviceSn = device.getDeviceInfo().getDeviceSn();
        int connectionState = device.getDeviceInfo().getDeviceConnectState();
        String certMode = device.getDeviceInfo().getCertMode();
        String deviceMode;
        // A non-empty certMode wins: a certMode of "X" gives a deviceMode of "X", while a null or
        // "" certMode falls back to getDeviceMode().
        if (TextUtils.isEmpty(certMode)) {
            deviceMode = device.getDeviceInfo().getDeviceMode();
        } else {
            deviceMode = certMode;
        }
        LogUtil.info(TAG, "certMode = ", certMode, " deviceMode = ", deviceMode);
        return new Builder(deviceName).setMac(deviceMac)
                .setDeviceId(deviceId)
                .setVersion(deviceSoftVersion)
                .setStatus(connectionState)
                .setSn(deviceSn)
                .setDeviceMode(deviceMode)
                .build();
    }

    /**
     * Each string setter turns null or empty into "" and returns this for chaining. The device
     * name must be given up front in the constructor.
     */
    public static class Builder {
        public String mBuildDeviceId;

        public String mDeviceMode;

        public String mBuildDeviceName;

        public String mBuildSoftwareVersion;

        public String mBuildMac;

        public int mBuildConnectionStatus;

        public String mSn;

        public Builder(String deviceName) {
            this.mBuildDeviceName = TextUtils.isEmpty(deviceName) ? "" : deviceName;
        }

        public DeviceInfoResult build() {
            return new DeviceInfoResult(this);
        }

        public Builder setDeviceId(String deviceId) {
            this.mBuildDeviceId = TextUtils.isEmpty(deviceId) ? "" : deviceId;
            return this;
        }

        public Builder setDeviceMode(String deviceMode) {
            this.mDeviceMode = TextUtils.isEmpty(deviceMode) ? "" : deviceMode;
            return this;
        }

        public Builder setMac(String mac) {
            this.mBuildMac = TextUtils.isEmpty(mac) ? "" : mac;
            return this;
        }

        public Builder setSn(String SN) {
            this.mSn = TextUtils.isEmpty(SN) ? "" : SN;
            return this;
        }

        /**
         * The status is stored unchanged; no range is enforced.
         */
        public Builder setStatus(int connectionStatus) {
            this.mBuildConnectionStatus = connectionStatus;
            return this;
        }

        public Builder setVersion(String softwareVersion) {
            this.mBuildSoftwareVersion = TextUtils.isEmpty(softwareVersion) ? "" : softwareVersion;
            return this;
        }
    }

    public int getConnectionStatus() {
        return mConnectionStatus;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceMode() {
        return mDeviceMode;
    }


    public String getDeviceName() {
        return mDeviceName;
    }

    public String getMac() {
        return mMac;
    }

    public String getSn() {
        return mSn;
    }

    public String getSoftwareVersion() {
        return mSoftwareVersion;
    }
}
