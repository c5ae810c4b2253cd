/*
 * Holds one long timestamp per sensor stream, serialized by Gson under the keys ppg, acc and gyro.
 * Each value is 0 until set, which is what SensorData.reset leaves after installing a new
 * instance.
 */
package com.altania.tdsensormgr.datatype;

import com.google.gson.annotations.SerializedName;

/**
 *
 * the time stamp info class
 *
 **/
public class SensorTimestamps {
    @SerializedName("ppg")
    private long ppgTimestamp;

    @SerializedName("acc")
    private long accTimestamp;

    @SerializedName("gyro")
    private long gyroTimestamp;

    public long getPpgTimestamp() {
        return ppgTimestamp;
    }

    public void setPpgTimestamp(long ppgTimestamp) {
        this.ppgTimestamp = ppgTimestamp;
    }

    public long getAccTimestamp() {
        return accTimestamp;
    }

    public void setAccTimestamp(long accTimestamp) {
        this.accTimestamp = accTimestamp;
    }

    public long getGyroTimestamp() {
        return gyroTimestamp;
    }

    public void setGyroTimestamp(long gyroTimestamp) {
        this.gyroTimestamp = gyroTimestamp;
    }
}
