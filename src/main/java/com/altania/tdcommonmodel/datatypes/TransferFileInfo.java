/*
 * Describes one file transfer or log upload task, with device identity, time bounds, priority and
 * flags, and can be parcelled between Android components. The setters fill the fields, and
 * writeToParcel and the Parcel constructor share one fixed field order, declared below the
 * parcelling code. deviceMac, deviceModel and recordId go through writeValue and readValue, which
 * tag each value with its type. The remaining fields use the typed int and string calls.
 */
package com.altania.tdcommonmodel.datatypes;

public class TransferFileInfo implements android.os.Parcelable {

    public TransferFileInfo() {
    }

    /**
     * Reads in writeToParcel's exact order; reordering either side shifts every later field onto
     * the wrong value or type.
     */
    protected TransferFileInfo(android.os.Parcel in) {
        // readValue needs a class loader to rebuild the tagged value; this class's loader is used,
        // and a null written by writeValue comes back as null.
        deviceMac = (Object) in.readValue(getClass().getClassLoader());
        deviceModel = (Object) in.readValue(getClass().getClassLoader());
        deviceSn = in.readString();
        deviceType = in.readInt();
        deviceVersion = in.readString();
        endTime = in.readInt();
        isFromAbout = in.readInt();
        isUploadAppLog = in.readInt();
        level = in.readInt();
        priority = in.readInt();
        // The value is cast to ArrayList; the cast holds for lists written here, because readValue
        // gives back list values as ArrayList.
        recordId = (java.util.ArrayList) in.readValue(getClass().getClassLoader());
        startTime = in.readInt();
        suspend = in.readInt();
        taskType = in.readInt();
        type = in.readInt();
    }

    /**
     * Android rebuilds instances through this field, and createFromParcel delegates to the
     * protected constructor.
     */
    public static final Creator<TransferFileInfo> CREATOR = new Creator<TransferFileInfo>() {
        @Override
        public TransferFileInfo createFromParcel(android.os.Parcel in) {
            return new TransferFileInfo(in);
        }

        @Override
        public TransferFileInfo[] newArray(int size) {
            return new TransferFileInfo[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // writeValue accepts only types that Parcel knows how to marshal, such as strings, boxed
        // numbers and lists; any other runtime type in these Object fields makes it throw a
        // RuntimeException.
        dest.writeValue(deviceMac);
        dest.writeValue(deviceModel);
        dest.writeString(deviceSn);
        dest.writeInt(deviceType);
        dest.writeString(deviceVersion);
        dest.writeInt(endTime);
        dest.writeInt(isFromAbout);
        dest.writeInt(isUploadAppLog);
        dest.writeInt(level);
        dest.writeInt(priority);
        dest.writeValue(recordId);
        dest.writeInt(startTime);
        dest.writeInt(suspend);
        dest.writeInt(taskType);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The fields are declared after the parcelling code, but Java field order does not affect the
     * stream; only the order of the write and read calls does.
     */
    private Object deviceMac;
    private Object deviceModel;
    private String deviceSn;
    private int deviceType;
    private String deviceVersion;
    /**
     * The start and end times are ints, so an epoch value in milliseconds would not fit; the unit
     * is up to the callers.
     */
    private int endTime;
    private int isFromAbout;
    private int isUploadAppLog;
    private int level;
    private int priority;
    private java.util.ArrayList recordId;
    private int startTime;
    private int suspend;
    private int taskType;
    private int type;

    public void setDeviceMac(Object data) {
        this.deviceMac = data;
    }

    public void setDeviceModel(Object data) {
        this.deviceModel = data;
    }

    public void setDeviceSn(String text) {
        this.deviceSn = text;
    }

    public void setDeviceType(int value) {
        this.deviceType = value;
    }

    public void setDeviceVersion(String text) {
        this.deviceVersion = text;
    }

    public void setEndTime(int value) {
        this.endTime = value;
    }

    public void setIsFromAbout(int value) {
        this.isFromAbout = value;
    }

    public void setIsUploadAppLog(int value) {
        this.isUploadAppLog = value;
    }

    public void setLevel(int value) {
        this.level = value;
    }

    public void setPriority(int value) {
        this.priority = value;
    }

    /**
     * Stores the caller's list by reference, so later changes to it are picked up on the next
     * parcel write.
     */
    public void setRecordId(java.util.ArrayList arrayList) {
        this.recordId = arrayList;
    }

    public void setStartTime(int value) {
        this.startTime = value;
    }

    public void setSuspend(int value) {
        this.suspend = value;
    }

    public void setTaskType(int value) {
        this.taskType = value;
    }

    public void setType(int value) {
        this.type = value;
    }

}
