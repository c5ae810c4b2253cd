/*
 * One status span inside a StatusFrame: its type, start and end times, and a duration held as an
 * untyped object.
 */
package com.altania.tdfitnessmgr.deviceadapter.datatype;

public class StatusPoint {
    private Object duration;
    private long endTime;
    private long startTime;
    private int type;

    public Object getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

}
