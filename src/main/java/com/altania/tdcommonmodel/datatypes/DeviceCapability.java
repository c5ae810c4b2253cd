/*
 * Holds the feature flags a connected device reported plus one raw capability string, and carries
 * them across process or component boundaries as a Parcelable. Setters with the configure prefix
 * (and one set- setter) fill the flags, the is- getters read them, and resetDeviceCapability
 * returns every field to its starting value, for example before a new device is read. Parcelling
 * writes the string first and then all nineteen flags as one boolean array, and the Parcel
 * constructor reads them back in that same order, so the two lists are one shared layout.
 */
package com.altania.tdcommonmodel.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a connected watch said it supports, one flag per feature; all false until it says so.
 */
public class DeviceCapability implements Parcelable {
    /**
     * Starts as the empty string and goes back to it on reset, but can become null through
     * configCapabilityStr or through a parcel that carried a null string.
     */
    private String capabilityStr = "";
    private boolean contacts;
    private boolean message_alert;
    private boolean negotiate_capability_set;
    private boolean supportContinueHeartRate;
    private boolean supportCycleBloodOxygenSwitch;
    private boolean supportGuideSetting;
    private boolean supportHuaweiHuid;
    private boolean supportMessageAlertInfo;
    private boolean supportMidware;
    private boolean supportNotifyDeviceSuccess;
    private boolean supportRunPaceSetCapability;
    private boolean supportTimeSetting;
    private boolean supportActivityType;
    private boolean supportAutoDetectMode;
    private boolean supportFootWear;
    private boolean supportHeartRateInfo;
    private boolean supportMessageSupportInfo;
    private boolean supportEcg;
    private boolean supportEmotional;

    public DeviceCapability() {
    }

    /**
     * Must read exactly what writeToParcel wrote and in the same order: the string first, then the
     * flag array, whose index positions are fixed by the writer.
     */
    protected DeviceCapability(Parcel in) {
        capabilityStr = in.readString();
        // The array length comes from the parcel; if it has fewer than nineteen entries, the
        // indexed reads below throw ArrayIndexOutOfBoundsException.
        boolean[] values = in.createBooleanArray();
        // Index 0 here matches the first element of the array built in writeToParcel; a flag added
        // to one list must go at the same position in the other, or every later flag shifts onto
        // the wrong field.
        contacts = values[0];
        message_alert = values[1];
        negotiate_capability_set = values[2];
        supportContinueHeartRate = values[3];
        supportCycleBloodOxygenSwitch = values[4];
        supportGuideSetting = values[5];
        supportHuaweiHuid = values[6];
        supportMessageAlertInfo = values[7];
        supportMidware = values[8];
        supportNotifyDeviceSuccess = values[9];
        supportRunPaceSetCapability = values[10];
        supportTimeSetting = values[11];
        supportActivityType = values[12];
        supportAutoDetectMode = values[13];
        supportFootWear = values[14];
        supportHeartRateInfo = values[15];
        supportMessageSupportInfo = values[16];
        supportEcg = values[17];
        supportEmotional = values[18];
    }

    /**
     * Android builds incoming instances through this field; createFromParcel hands the parcel to
     * the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<DeviceCapability> CREATOR = new Creator<DeviceCapability>() {
        @Override
        public DeviceCapability createFromParcel(Parcel in) {
            return new DeviceCapability(in);
        }

        @Override
        public DeviceCapability[] newArray(int size) {
            return new DeviceCapability[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(capabilityStr);
        // Packing the flags into one array keeps their order in one place; this order is the
        // layout the Parcel constructor relies on, index 0 for contacts through index 18 for
        // supportEmotional.
        dest.writeBooleanArray(new boolean[] {contacts, message_alert, negotiate_capability_set, supportContinueHeartRate, supportCycleBloodOxygenSwitch, supportGuideSetting, supportHuaweiHuid, supportMessageAlertInfo, supportMidware, supportNotifyDeviceSuccess, supportRunPaceSetCapability, supportTimeSetting, supportActivityType, supportAutoDetectMode, supportFootWear, supportHeartRateInfo, supportMessageSupportInfo, supportEcg, supportEmotional});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the reference as given, null included, and does not touch any flag.
     */
    public void configCapabilityStr(String capabilityStr) {
        this.capabilityStr = capabilityStr;
    }

    /**
     * Restores each field to the value it holds in a new instance: the empty string and false for
     * all nineteen flags.
     */
    public void resetDeviceCapability() {
        capabilityStr = "";
        contacts = false;
        message_alert = false;
        negotiate_capability_set = false;
        supportContinueHeartRate = false;
        supportCycleBloodOxygenSwitch = false;
        supportGuideSetting = false;
        supportHuaweiHuid = false;
        supportMessageAlertInfo = false;
        supportMidware = false;
        supportNotifyDeviceSuccess = false;
        supportRunPaceSetCapability = false;
        supportTimeSetting = false;
        supportActivityType = false;
        supportAutoDetectMode = false;
        supportFootWear = false;
        supportHeartRateInfo = false;
        supportMessageSupportInfo = false;
        supportEcg = false;
        supportEmotional = false;
    }

    public boolean isContacts() {
        return contacts;
    }

    public boolean isMessage_alert() {
        return message_alert;
    }

    public boolean isNegotiate_capability_set() {
        return negotiate_capability_set;
    }

    public boolean isSupportContinueHeartRate() {
        return supportContinueHeartRate;
    }

    public boolean isSupportCycleBloodOxygenSwitch() {
        return supportCycleBloodOxygenSwitch;
    }

    public boolean isSupportGuideSetting() {
        return supportGuideSetting;
    }

    public boolean isSupportHuaweiHuid() {
        return supportHuaweiHuid;
    }

    public boolean isSupportMessageAlertInfo() {
        return supportMessageAlertInfo;
    }

    public boolean isSupportMidware() {
        return supportMidware;
    }

    public boolean isSupportNotifyDeviceSuccess() {
        return supportNotifyDeviceSuccess;
    }

    public boolean isSupportRunPaceSetCapability() {
        return supportRunPaceSetCapability;
    }

    public boolean isSupportTimeSetting() {
        return supportTimeSetting;
    }

    /**
     * Only six flags have configure setters in this class, plus setNegotiate_capability_set; the
     * rest keep their value from construction, a parcel or a reset.
     */
    public void configureContacts(boolean contacts) {
        this.contacts = contacts;
    }

    public void configureSupportActivityType(boolean supportActivityType) {
        this.supportActivityType = supportActivityType;
    }

    public void configureSupportAutoDetectMode(boolean supportAutoDetectMode) {
        this.supportAutoDetectMode = supportAutoDetectMode;
    }

    public void configureSupportFootWear(boolean supportFootWear) {
        this.supportFootWear = supportFootWear;
    }

    public void configureSupportHeartRateInfo(boolean supportHeartRateInfo) {
        this.supportHeartRateInfo = supportHeartRateInfo;
    }

    public void configureSupportMessageSupportInfo(boolean supportMessageSupportInfo) {
        this.supportMessageSupportInfo = supportMessageSupportInfo;
    }

    public void setNegotiate_capability_set(boolean negotiate_capability_set) {
        this.negotiate_capability_set = negotiate_capability_set;
    }

    public boolean isSupportEcg() {
        return supportEcg;
    }

    public boolean isSupportEmotional() {
        return supportEmotional;
    }
}
