/*
 * Single-value sample whose constructor registers its type as POINT in HiHealthDataType. Value and
 * unit are fixed at construction.
 */
package com.altania.iwearkit.data;

import com.altania.iwearkit.data.type.HiHealthDataType;

public class HiHealthPointData extends HiHealthData {
    private final int value;
    private final int unit;

    public HiHealthPointData(int type, long startTime, long endTime, int value, int unit) {
        super(type, startTime, endTime, HiHealthDataType.Category.POINT);
        this.value = value;
        this.unit = unit;
    }

    public int getValue() {
        return value;
    }

    public int getUnit() {
        return unit;
    }
}
