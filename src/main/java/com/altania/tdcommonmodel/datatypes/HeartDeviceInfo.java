/*
 * Carries a device summary whose fields are set only through setters and are read by reflection,
 * through the Gson field names or the two SerializedName overrides. Gson writes and reads
 * deviceConnectState and deviceMac under the capitalised keys DeviceConnectState and DeviceMac,
 * and every other field under its own field name.
 */
package com.altania.tdcommonmodel.datatypes;

import com.google.gson.annotations.SerializedName;

public class HeartDeviceInfo {
    private String deviceCapability;
    @SerializedName("DeviceConnectState")
    private int deviceConnectState;
    @SerializedName("DeviceMac")
    private String deviceMac;
    private String deviceName;
    private String deviceSn;
    private int productType;
    /**
     * Typed as Object, so Gson serialises whatever runtime value is set here, and on reading it
     * maps JSON to generic types such as strings, doubles, lists or maps.
     */
    private Object softVersion;
    private String uuid;

    public void setDeviceCapability(String text) {
        this.deviceCapability = text;
    }

    public void setDeviceConnectState(int value) {
        this.deviceConnectState = value;
    }

    public void setDeviceMac(String text) {
        this.deviceMac = text;
    }

    public void setDeviceName(String text) {
        this.deviceName = text;
    }

    public void setDeviceSn(String text) {
        this.deviceSn = text;
    }

    public void setProductType(int value) {
        this.productType = value;
    }

    public void setSoftVersion(Object data) {
        this.softVersion = data;
    }

    public void setUuid(String text) {
        this.uuid = text;
    }

}
