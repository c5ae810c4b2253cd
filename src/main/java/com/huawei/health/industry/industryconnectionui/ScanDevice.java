/*
 * Holds one scan result and is Parcelable so it can be passed in Intents or Bundles; the Parcel
 * constructor must read fields in the same order writeToParcel writes them: name, MAC, address,
 * RSSI.
 */
package com.huawei.health.industry.industryconnectionui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 扫描到的设备：名称、MAC地址和信号强度
 */
public class ScanDevice implements Parcelable {
    public String deviceName;

    public String deviceMac;

    /**
     * The Bluetooth address the scan reported; the same value as deviceMac.
     */
    public String address;

    /**
     * Signal strength from the scan; ScanPresenter.parseDevice leaves it 0 when the scan data has
     * no rssi.
     */
    public int rssi;

    public ScanDevice() {
    }

    protected ScanDevice(Parcel in) {
        deviceName = in.readString();
        deviceMac = in.readString();
        address = in.readString();
        rssi = in.readInt();
    }

    public static final Creator<ScanDevice> CREATOR = new Creator<ScanDevice>() {
        @Override
        public ScanDevice createFromParcel(Parcel in) {
            return new ScanDevice(in);
        }

        @Override
        public ScanDevice[] newArray(int size) {
            return new ScanDevice[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceName);
        dest.writeString(deviceMac);
        dest.writeString(address);
        dest.writeInt(rssi);
    }
}
