/*
 * One reading inside a SampleFrame: its type and int value with a start time, plus a duration and
 * an intensity held as untyped objects, all read-only through getters.
 */
package com.altania.tdfitnessmgr.deviceadapter.datatype;

public class SamplePoint {
    private Object duration;
    private Object intensive;
    private long startTime;
    private int type;
    private int value;

    public Object getDuration() {
        return duration;
    }

    public Object getIntensive() {
        return intensive;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

}
