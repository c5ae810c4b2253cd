/*
 * One realtime workout sample: timestamp, duration, distance, pace, step, cadence, heart rate,
 * calorie, max MET and recovery time. It is set field by field and serialized whole.
 */
package com.altania.tdworkoutrecordmgr.bean;

public class WorkoutLinkageRealtime {
    private int cadence;
    private int calorie;
    private long distance;
    private long duration;
    private int heartRate;
    private long maxMET;
    private long pace;
    private long recoveryTime;
    private int step;
    private long timestamp;

    /**
     * Builds a new Gson on each call and returns the JSON String typed as Object. All ten fields
     * are written, unset ones as 0.
     */
    public Object generateJsonResult() {
        return new com.google.gson.Gson().toJson(this);
    }

    /**
     * Step is the only field with a getter, so it is the only value other code can read without
     * serializing.
     */
    public int getStep() {
        return step;
    }

    public void setCadence(int value) {
        this.cadence = value;
    }

    public void setCalorie(int value) {
        this.calorie = value;
    }

    public void setDistance(long time) {
        this.distance = time;
    }

    public void setDuration(long time) {
        this.duration = time;
    }

    public void setHeartRate(int value) {
        this.heartRate = value;
    }

    public void setMaxMET(long time) {
        this.maxMET = time;
    }

    public void setPace(long time) {
        this.pace = time;
    }

    public void setRecoveryTime(long time) {
        this.recoveryTime = time;
    }

    public void setStep(int value) {
        this.step = value;
    }

    public void setTimestamp(long time) {
        this.timestamp = time;
    }

}
