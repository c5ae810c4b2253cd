package com.altania.tdbtsdk.btdatatype.datatype;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the watch Bluetooth SDK's scan result (vendor SDK, not served): a found
 * Bluetooth device and the name it was recorded under.
 */
public class BluetoothDeviceNode implements Parcelable {
    private final BluetoothDevice btDevice;
    private final String recordName;

    public BluetoothDeviceNode(BluetoothDevice device) {
        btDevice = device;
        String name = null;
        try {
            name = device == null ? null : device.getName();
        } catch (SecurityException e) {
            name = null;
        }
        recordName = name;
    }

    protected BluetoothDeviceNode(Parcel in) {
        btDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        recordName = in.readString();
    }

    public static final Creator<BluetoothDeviceNode> CREATOR = new Creator<BluetoothDeviceNode>() {
        @Override
        public BluetoothDeviceNode createFromParcel(Parcel in) {
            return new BluetoothDeviceNode(in);
        }

        @Override
        public BluetoothDeviceNode[] newArray(int size) {
            return new BluetoothDeviceNode[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(btDevice, flags);
        dest.writeString(recordName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BluetoothDevice getBtDevice() {
        return btDevice;
    }

    public String getRecordName() {
        return recordName;
    }
}
