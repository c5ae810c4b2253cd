/*
 * Plain holder for a device's Bluetooth type, name text, file path, MAC string, product type and
 * version, filled by setters and read by getters. No value is checked or converted, so an unset
 * string stays null and an unset int stays 0.
 */
package com.altania.tdcommonmodel.datatypes;

public class DeviceParameter {
    private int btType;
    private String deviceNameInfo;
    private String filePath;
    private String mac;
    private int productType;
    private String version;

    public int getBtType() {
        return btType;
    }

    public String getDeviceNameInfo() {
        return deviceNameInfo;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getMac() {
        return mac;
    }

    public int getProductType() {
        return productType;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Stores the int unchanged; no range is enforced.
     */
    public void setBtType(int value) {
        this.btType = value;
    }

    public void setDeviceNameInfo(String text) {
        this.deviceNameInfo = text;
    }

    public void setFilePath(String text) {
        this.filePath = text;
    }

    public void setMac(String text) {
        this.mac = text;
    }

    public void setProductType(int value) {
        this.productType = value;
    }

    public void setVersion(String text) {
        this.version = text;
    }

}
