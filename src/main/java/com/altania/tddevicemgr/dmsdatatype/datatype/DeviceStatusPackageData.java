/*
 * Holds one device's connection-status record as mutable fields with getter and setter pairs, and
 * only stores and returns values. Most accessors pass the value through ResultUtils.commonFunc
 * both when storing and when returning it, so a set value goes through that call twice before a
 * caller reads it. The name, Bluetooth version, uuid and HiLink id accessors skip that call and
 * keep the raw argument. Where a field has an initialiser, a fresh instance reports that default
 * instead of null.
 */
package com.altania.tddevicemgr.dmsdatatype.datatype;

import com.altania.tdcommonmodel.datatypes.DeviceCapability;
import com.altania.tdcommonmodel.utils.ResultUtils;

/**
 * 设备连接状态Data
 */
public class DeviceStatusPackageData {

    /**
     * No initialiser, so the name stays null until setDeviceName is called.
     */
    private String mDeviceName;

    private String mBluetoothVersion = "";

    private String mDeviceIdentify = "";

    private String mDeviceModel = "";

    private String mDeviceCertModel;

    /**
     * Starts at -1 until setProductType stores another value.
     */
    private int mProductType = -1;

    /**
     * Starts at 3 until setDeviceConnectState stores another value.
     */
    private int mDeviceConnectState = 3;

    private boolean mIsDuringHandshake = false;

    private boolean mIsOta = false;

    /**
     * Each instance gets its own new DeviceCapability, so the field starts non-null;
     * setDeviceCapability replaces this reference with whatever commonFunc returns.
     */
    private DeviceCapability mDeviceCapability = new DeviceCapability();

    /**
     * This field and the next four have no initialiser, so each starts null until its setter runs.
     */
    private String mUuid;

    private String mHiLinkDeviceId;

    private String mDeviceVersion;

    private String mDeviceSoftVersion;

    private String mManufacturer;

    private String mPhdDeviceUdid = "";

    public String getHiLinkDeviceId() {
        return mHiLinkDeviceId;
    }

    /**
     * Stored exactly as given, without ResultUtils.commonFunc, unlike most setters here.
     */
    public void setHiLinkDeviceId(String hiLinkDeviceId) {
        mHiLinkDeviceId = hiLinkDeviceId;
    }

    public String getUuid() {
        return mUuid;
    }

    public void setUuid(String uuid) {
        mUuid = uuid;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public String getBluetoothVersion() {
        return mBluetoothVersion;
    }

    public void setBluetoothVersion(String bluetoothVersion) {
        mBluetoothVersion = bluetoothVersion;
    }

    public String getDeviceIdentify() {
        // The stored value already went through commonFunc in setDeviceIdentify, and it passes
        // through again here on every read.
        return ResultUtils.commonFunc(mDeviceIdentify);
    }

    public void setDeviceIdentify(String deviceIdentify) {
        mDeviceIdentify = ResultUtils.commonFunc(deviceIdentify);
    }

    public String getDeviceModel() {
        return ResultUtils.commonFunc(mDeviceModel);
    }

    public void setDeviceModel(String deviceModel) {
        mDeviceModel = ResultUtils.commonFunc(deviceModel);
    }

    public String getDeviceCertModel() {
        return ResultUtils.commonFunc(mDeviceCertModel);
    }

    public void setDeviceCertModel(String deviceCertModel) {
        mDeviceCertModel = ResultUtils.commonFunc(deviceCertModel);
    }

    /**
     * The int form of commonFunc is used here, so the -1 default also goes through it when read.
     */
    public int getProductType() {
        return ResultUtils.commonFunc(mProductType);
    }

    public void setProductType(int productType) {
        mProductType = ResultUtils.commonFunc(productType);
    }

    public int getDeviceConnectState() {
        return ResultUtils.commonFunc(mDeviceConnectState);
    }

    public void setDeviceConnectState(int deviceConnectState) {
        mDeviceConnectState = ResultUtils.commonFunc(deviceConnectState);
    }

    public boolean isDuringHandshake() {
        return ResultUtils.commonFunc(mIsDuringHandshake);
    }

    public void setIsDuringHandshake(boolean isDuringHandshake) {
        mIsDuringHandshake = ResultUtils.commonFunc(isDuringHandshake);
    }

    public boolean isOta() {
        return ResultUtils.commonFunc(mIsOta);
    }

    public void setIsOta(boolean isOta) {
        mIsOta = ResultUtils.commonFunc(isOta);
    }

    public DeviceCapability getDeviceCapability() {
        return ResultUtils.commonFunc(mDeviceCapability);
    }

    public void setDeviceCapability(DeviceCapability deviceCapability) {
        // Passing null reaches commonFunc unchanged, so what is stored then depends only on that
        // call.
        mDeviceCapability = ResultUtils.commonFunc(deviceCapability);
    }

    public String getDeviceVersion() {
        return ResultUtils.commonFunc(mDeviceVersion);
    }

    public void setDeviceVersion(String deviceVersion) {
        mDeviceVersion = ResultUtils.commonFunc(deviceVersion);
    }

    public String getDeviceSoftVersion() {
        return ResultUtils.commonFunc(mDeviceSoftVersion);
    }

    public void setDeviceSoftVersion(String deviceSoftVersion) {
        mDeviceSoftVersion = ResultUtils.commonFunc(deviceSoftVersion);
    }

    public String getManufacturer() {
        return ResultUtils.commonFunc(mManufacturer);
    }

    public void setManufacturer(String manufacturer) {
        mManufacturer = ResultUtils.commonFunc(manufacturer);
    }

    public String getPhdDeviceUdid() {
        return ResultUtils.commonFunc(mPhdDeviceUdid);
    }

    /**
     * The udid starts as an empty string, and both this setter and its getter route it through
     * commonFunc.
     */
    public void setPhdDeviceUdid(String phdDeviceUdid) {
        mPhdDeviceUdid = ResultUtils.commonFunc(phdDeviceUdid);
    }
}
