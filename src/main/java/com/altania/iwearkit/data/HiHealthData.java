/*
 * Base health sample with a fixed type and time range; the protected constructor lets each
 * subclass supply its category. Every construction registers the type with that category in the
 * process-wide HiHealthDataType table, so the last sample built for a type wins: building a
 * HiHealthPointData and then a HiHealthSetData of type 5 leaves 5 as SET.
 */
package com.altania.iwearkit.data;

import com.altania.iwear.device.HiHealthDeviceInfo;
import com.altania.iwearkit.data.type.HiHealthDataType;

public class HiHealthData {
    private final int type;
    private final long startTime;
    private final long endTime;
    private HiHealthDeviceInfo sourceDevice;

    protected HiHealthData(int type, long startTime, long endTime, HiHealthDataType.Category category) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        HiHealthDataType.register(type, category);
    }

    public int getType() {
        return type;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public HiHealthDeviceInfo getSourceDevice() {
        return sourceDevice;
    }

    public void setSourceDevice(HiHealthDeviceInfo sourceDevice) {
        this.sourceDevice = sourceDevice;
    }
}
