/*
 * Describes one device as a set of identity strings and integer status codes, and can be parcelled
 * to pass between Android components. The public setters fill it field by field, and the getters
 * read the values back without checking them. writeToParcel and the Parcel constructor share one
 * fixed order: two strings, six ints, then ten strings. Any field that is added or moved has to
 * change in both places at the same position.
 */
package com.altania.tdcommonmodel.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unset strings stay null and unset ints stay 0, and both are parcelled as they are.
 */
public class DeviceInfo implements Parcelable {
    private String deviceIdentify;
    private String deviceName;
    private int deviceBTType;
    private int productType;
    private int deviceConnectState;
    private int deviceProtocol;
    private int deviceActiveState;
    private int autoDetectSwitchStatus;
    private String uuid;
    private String nodeId;
    private String softVersion;
    private String secDeviceID;
    private String manufacture;
    private String deviceModel;
    private String bTversion;
    private String certModel;
    private String hiLinkDeviceId;
    private String phdDeviceUdid;

    public DeviceInfo() {
    }

    /**
     * Reads in writeToParcel's exact order; a read that gets out of step takes an int where a
     * string is expected, or the reverse, and shifts every field after it.
     */
    protected DeviceInfo(Parcel in) {
        deviceIdentify = in.readString();
        deviceName = in.readString();
        // The six int fields sit between deviceName and uuid in the stream, matching the writes of
        // deviceBTType through autoDetectSwitchStatus.
        deviceBTType = in.readInt();
        productType = in.readInt();
        deviceConnectState = in.readInt();
        deviceProtocol = in.readInt();
        deviceActiveState = in.readInt();
        autoDetectSwitchStatus = in.readInt();
        // Strings resume here; readString returns null for any string that was written as null.
        uuid = in.readString();
        nodeId = in.readString();
        softVersion = in.readString();
        secDeviceID = in.readString();
        manufacture = in.readString();
        deviceModel = in.readString();
        bTversion = in.readString();
        certModel = in.readString();
        hiLinkDeviceId = in.readString();
        phdDeviceUdid = in.readString();
    }

    /**
     * Used by Android to rebuild instances: createFromParcel delegates to the protected
     * constructor, and newArray only allocates an empty typed array.
     */
    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing null strings is allowed; the matching readString gives back null, so an unset
        // field stays unset after a round trip.
        dest.writeString(deviceIdentify);
        dest.writeString(deviceName);
        dest.writeInt(deviceBTType);
        dest.writeInt(productType);
        dest.writeInt(deviceConnectState);
        dest.writeInt(deviceProtocol);
        dest.writeInt(deviceActiveState);
        dest.writeInt(autoDetectSwitchStatus);
        dest.writeString(uuid);
        dest.writeString(nodeId);
        dest.writeString(softVersion);
        dest.writeString(secDeviceID);
        dest.writeString(manufacture);
        dest.writeString(deviceModel);
        dest.writeString(bTversion);
        dest.writeString(certModel);
        dest.writeString(hiLinkDeviceId);
        dest.writeString(phdDeviceUdid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDeviceIdentify() {
        return deviceIdentify;
    }

    public void setDeviceIdentify(String deviceIdentify) {
        this.deviceIdentify = deviceIdentify;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceBTType() {
        return deviceBTType;
    }

    public void setDeviceBTType(int deviceBTType) {
        this.deviceBTType = deviceBTType;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getDeviceConnectState() {
        return deviceConnectState;
    }

    public void setDeviceConnectState(int deviceConnectState) {
        this.deviceConnectState = deviceConnectState;
    }

    public int getDeviceProtocol() {
        return deviceProtocol;
    }

    public void setDeviceProtocol(int deviceProtocol) {
        this.deviceProtocol = deviceProtocol;
    }

    public int getDeviceActiveState() {
        return deviceActiveState;
    }

    public void setDeviceActiveState(int deviceActiveState) {
        this.deviceActiveState = deviceActiveState;
    }

    public int getAutoDetectSwitchStatus() {
        return autoDetectSwitchStatus;
    }

    public void setAutoDetectSwitchStatus(int autoDetectSwitchStatus) {
        this.autoDetectSwitchStatus = autoDetectSwitchStatus;
    }

    /**
     * The accessor pair is spelled UUID, but it backs the lower-case uuid field; bean-style tools
     * that derive property names from accessors will not match them to that field.
     */
    public String getUUID() {
        return uuid;
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }

    public String getSecDeviceID() {
        return secDeviceID;
    }

    public void setSecDeviceID(String secDeviceID) {
        this.secDeviceID = secDeviceID;
    }

    public String getManufacture() {
        return manufacture;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * Accessor and field keep the bTversion spelling, with a lower-case b.
     */
    public String getbTversion() {
        return bTversion;
    }

    public void setbTversion(String bTversion) {
        this.bTversion = bTversion;
    }

    public String getCertModel() {
        return certModel;
    }

    public void setCertModel(String certModel) {
        this.certModel = certModel;
    }

    public String getHiLinkDeviceId() {
        return hiLinkDeviceId;
    }

    public void setHiLinkDeviceId(String hiLinkDeviceId) {
        this.hiLinkDeviceId = hiLinkDeviceId;
    }

    public String getPhdDeviceUdid() {
        return phdDeviceUdid;
    }

    public void setPhdDeviceUdid(String phdDeviceUdid) {
        this.phdDeviceUdid = phdDeviceUdid;
    }
}
