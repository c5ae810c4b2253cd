// A plain stand-in of the Wear OS partner API type SmartWatchInfo, written for this project: an
// empty parcelable, as no watch waits to be connected here.
package com.google.android.clockwork.companion.partnerapi;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartWatchInfo implements Parcelable {

    public static final Creator<SmartWatchInfo> CREATOR = new Creator<SmartWatchInfo>() {
        @Override
        public SmartWatchInfo createFromParcel(Parcel in) {
            return new SmartWatchInfo();
        }

        @Override
        public SmartWatchInfo[] newArray(int size) {
            return new SmartWatchInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
