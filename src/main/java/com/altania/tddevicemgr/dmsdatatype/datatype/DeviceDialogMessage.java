/*
 * Parcelable carrier of a device name, an int method, a long selectId and a device identify
 * string. writeToParcel flattens them, and the Parcel constructor rebuilds them through CREATOR.
 */
package com.altania.tddevicemgr.dmsdatatype.datatype;

public class DeviceDialogMessage implements android.os.Parcelable {

    public DeviceDialogMessage() {
    }

    /**
     * Reads in the same order writeToParcel writes (string, int, long, string); changing one side
     * alone misreads every later field.
     */
    protected DeviceDialogMessage(android.os.Parcel in) {
        deviceName = in.readString();
        method = in.readInt();
        selectId = in.readLong();
        mDeviceIdentify = in.readString();
    }

    public static final Creator<DeviceDialogMessage> CREATOR = new Creator<DeviceDialogMessage>() {
        @Override
        public DeviceDialogMessage createFromParcel(android.os.Parcel in) {
            return new DeviceDialogMessage(in);
        }

        @Override
        public DeviceDialogMessage[] newArray(int size) {
            return new DeviceDialogMessage[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(deviceName);
        dest.writeInt(method);
        // writeLong pairs with readLong; writing selectId as an int would make the reader take
        // bytes from the next field.
        dest.writeLong(selectId);
        dest.writeString(mDeviceIdentify);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The fields are declared after the Parcel code, and Java lets the constructor above assign
     * them regardless of textual order.
     */
    private String deviceName;
    private int method;
    private long selectId;
    private String mDeviceIdentify;

    public void setDeviceName(String text) {
        this.deviceName = text;
    }

    public void setMethod(int value) {
        this.method = value;
    }

    public void setSelectId(long time) {
        this.selectId = time;
    }

    public void setmDeviceIdentify(String text) {
        this.mDeviceIdentify = text;
    }


    public String getDeviceName() {
        return deviceName;
    }

    public int getMethod() {
        return method;
    }

    public String getmDeviceIdentify() {
        return mDeviceIdentify;
    }
}
