/*
 * Immutable pair of start and end times as longs; the constructor checks neither their order nor
 * their unit.
 */
package com.galririx.hwhealth;

public class TimeInterval {
    private final long startTime;
    private final long endTime;

    public TimeInterval(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
