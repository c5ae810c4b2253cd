// A plain stand-in of the QN body-fat scale SDK (com.qn.device), written for this project: no
// scale is reachable here, so no advertisement is recognised and a connect reports an error.
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

public class QNBleDevice implements Parcelable {

    public static final Creator<QNBleDevice> CREATOR = new Creator<QNBleDevice>() {
        @Override
        public QNBleDevice createFromParcel(Parcel in) {
            return new QNBleDevice(in.readString());
        }

        @Override
        public QNBleDevice[] newArray(int size) {
            return new QNBleDevice[size];
        }
    };

    private final String mac;

    QNBleDevice(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
    }
}
