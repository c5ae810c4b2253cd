/*
 * Blood oxygen summary over a time span: start and end times, max, min and remind SpO2 values, and
 * a record count. Only minSpo2 and remindSpo2 can be read back.
 */
package com.altania.datatype;

public class TdGenMsgBloodOxygen {
    private long endTime;
    private int maxSpo2;
    private int minSpo2;
    private int remindSpo2;
    private int spo2RecordNum;
    private long startTime;

    public int getMinSpo2() {
        return minSpo2;
    }

    public int getRemindSpo2() {
        return remindSpo2;
    }

    public void setEndTime(long time) {
        this.endTime = time;
    }

    public void setMaxSpo2(int value) {
        this.maxSpo2 = value;
    }

    /**
     * Stored as given; the class keeps minSpo2 and maxSpo2 independent of each other.
     */
    public void setMinSpo2(int value) {
        this.minSpo2 = value;
    }

    public void setRemindSpo2(int value) {
        this.remindSpo2 = value;
    }

    public void setSpo2RecordNum(int value) {
        this.spo2RecordNum = value;
    }

    public void setStartTime(long time) {
        this.startTime = time;
    }

}
