package com.google.android.clockwork.companion.partnerapi;

/**
 * Stand-in for the Wear OS companion partner API (not served): the description of a watch waiting to be paired.
 */
public class SmartWatchInfo implements android.os.Parcelable {

    public SmartWatchInfo() {
    }

    protected SmartWatchInfo(android.os.Parcel in) {
    }

    public static final Creator<SmartWatchInfo> CREATOR = new Creator<SmartWatchInfo>() {
        @Override
        public SmartWatchInfo createFromParcel(android.os.Parcel in) {
            return new SmartWatchInfo(in);
        }

        @Override
        public SmartWatchInfo[] newArray(int size) {
            return new SmartWatchInfo[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
