/*
 * Sample holding a map of values; its constructor registers its type as SET.
 */
package com.altania.iwearkit.data;

import com.altania.iwearkit.data.type.HiHealthDataType;

import java.util.Map;

public class HiHealthSetData extends HiHealthData {
    private final Map map;

    public HiHealthSetData(int type, Map map, long startTime, long endTime) {
        super(type, startTime, endTime, HiHealthDataType.Category.SET);
        this.map = map;
    }

    public Map getMap() {
        return map;
    }
}
