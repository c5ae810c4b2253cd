/*
 * Holds one sleep record: start, end, fall-asleep and wake-up times as longs, scores, counts and
 * an error code as ints, a per-minute state string, a nap flag and a float validData. The wake-up
 * count can either be set outright or raised by one per call.
 */
package com.altania.datatype;

public class DictSleepData {
    /**
     * Starts at 0 on each new object. addWakeUpTimes adds one per call, and setWakeUpTimes
     * overwrites the running total.
     */
    private int wakeUpTimes;
    private int deepSleepPartCnt;
    private long endTime;
    private int errCode;
    private long fallAsleepTime;
    private int sleepEfficiency;
    private int sleepLatency;
    private int sleepScore;
    private int snoreFreq;
    private boolean sporadicNaps;
    private long startTime;
    /**
     * Kept as a single string; this class neither parses it nor checks its length.
     */
    private String stateInMinute;
    private float validData;
    private long wakeUpTime;

    /**
     * Increments with no upper bound. After 3 calls on a fresh object, getWakeUpTimes returns 3
     * unless setWakeUpTimes replaced the value in between.
     */
    public void addWakeUpTimes() {
        wakeUpTimes++;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getErrCode() {
        return errCode;
    }

    public long getFallAsleepTime() {
        return fallAsleepTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStateInMinute() {
        return stateInMinute;
    }

    public long getWakeUpTime() {
        return wakeUpTime;
    }

    public int getWakeUpTimes() {
        return wakeUpTimes;
    }

    public void setWakeUpTimes(int wakeUpTimes) {
        this.wakeUpTimes = wakeUpTimes;
    }

    public boolean isSporadicNaps() {
        return sporadicNaps;
    }

    public void put(com.altania.datatype.DictSleepData dictSleepData) {
        
    }

    public void setDeepSleepPartCnt(int value) {
        this.deepSleepPartCnt = value;
    }

    public void setEndTime(long time) {
        this.endTime = time;
    }

    public void setErrCode(int value) {
        this.errCode = value;
    }

    public void setFallAsleepTime(long time) {
        this.fallAsleepTime = time;
    }

    public void setSleepEfficiency(int value) {
        this.sleepEfficiency = value;
    }

    public void setSleepLatency(int value) {
        this.sleepLatency = value;
    }

    public void setSleepScore(int value) {
        this.sleepScore = value;
    }

    public void setSnoreFreq(int value) {
        this.snoreFreq = value;
    }

    public void setSporadicNaps(boolean enable) {
        this.sporadicNaps = enable;
    }

    public void setStartTime(long time) {
        this.startTime = time;
    }

    public void setStateInMinute(String text) {
        this.stateInMinute = text;
    }

    public void setValidData(float pfloat) {
        this.validData = pfloat;
    }

    public void setWakeUpTime(long time) {
        this.wakeUpTime = time;
    }

}
