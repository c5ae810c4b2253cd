package com.altania.tdcommonmodel.datatypes;

public class DeviceCapability implements android.os.Parcelable {

    public DeviceCapability() {
    }

    protected DeviceCapability(android.os.Parcel in) {
        negotiate_capability_set = in.readInt() != 0;
    }

    public static final Creator<DeviceCapability> CREATOR = new Creator<DeviceCapability>() {
        @Override
        public DeviceCapability createFromParcel(android.os.Parcel in) {
            return new DeviceCapability(in);
        }

        @Override
        public DeviceCapability[] newArray(int size) {
            return new DeviceCapability[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(negotiate_capability_set ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private boolean negotiate_capability_set;

    public void configCapabilityStr(String text) {
        
    }

    public void configureContacts(boolean enable) {
        
    }

    public void configureSupportActivityType(boolean enable) {
        
    }

    public void configureSupportAutoDetectMode(boolean enable) {
        
    }

    public void configureSupportFootWear(boolean enable) {
        
    }

    public void configureSupportHeartRateInfo(boolean enable) {
        
    }

    public void configureSupportMessageSupportInfo(boolean enable) {
        
    }

    public static boolean isContacts() {
        return false;
    }

    public boolean isMessage_alert() {
        return false;
    }

    public boolean isNegotiate_capability_set() {
        return negotiate_capability_set;
    }

    public static boolean isSupportContinueHeartRate() {
        return false;
    }

    public boolean isSupportCycleBloodOxygenSwitch() {
        return false;
    }

    public static boolean isSupportGuideSetting() {
        return false;
    }

    public static boolean isSupportHuaweiHuid() {
        return false;
    }

    public boolean isSupportMessageAlertInfo() {
        return false;
    }

    public boolean isSupportMidware() {
        return false;
    }

    public static boolean isSupportNotifyDeviceSuccess() {
        return false;
    }

    public boolean isSupportRunPaceSetCapability() {
        return false;
    }

    public boolean isSupportTimeSetting() {
        return false;
    }

    public static void resetDeviceCapability() {
        
    }

    public void setNegotiate_capability_set(boolean enable) {
        this.negotiate_capability_set = enable;
    }

}
