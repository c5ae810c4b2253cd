/*
 * Parcelable sample with a type, a time range, a free-form map and a Bundle of typed values.
 * writeToParcel and the Parcel constructor keep the same sequence: int, two longs, map, Bundle.
 * The put and get methods all use the Bundle, never the map; the map is reached only through
 * getMap and setMap.
 */
package com.altania.iwear;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class HiHealthKitData implements Parcelable {
    private int type;
    private long startTime;
    private long endTime;
    private Map map = new HashMap();
    private Bundle values = new Bundle();

    public HiHealthKitData() {
    }

    protected HiHealthKitData(Parcel in) {
        type = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        // Passing this class's loader lets map and Bundle entries of app-defined Parcelable types
        // be rebuilt on the receiving side.
        map = in.readHashMap(getClass().getClassLoader());
        values = in.readBundle(getClass().getClassLoader());
    }

    public static final Creator<HiHealthKitData> CREATOR = new Creator<HiHealthKitData>() {
        @Override
        public HiHealthKitData createFromParcel(Parcel in) {
            return new HiHealthKitData(in);
        }

        @Override
        public HiHealthKitData[] newArray(int size) {
            return new HiHealthKitData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeMap(map);
        dest.writeBundle(values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public Map getMap() {
        return map;
    }

    public void setMap(Map map) {
        this.map = map;
    }

    public int getIntValue() {
        // Reads the key "value", so it returns what putInt("value", n) stored.
        return values.getInt("value");
    }

    public void putInt(String key, int value) {
        values.putInt(key, value);
    }

    /**
     * Bundle getters return a default for a missing key: 0 for getInt, 0.0f for getFloat and null
     * for getString. A missing key therefore looks the same as a stored zero.
     */
    public int getInt(String key) {
        return values.getInt(key);
    }

    public void putFloat(String key, float value) {
        values.putFloat(key, value);
    }

    public float getFloat(String key) {
        return values.getFloat(key);
    }

    public void putString(String key, String value) {
        values.putString(key, value);
    }

    public String getString(String key) {
        return values.getString(key);
    }
}
