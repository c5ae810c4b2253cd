/*
 * Carries one ECG record's timing, heart-rate and arrhythmia results, user symptom and filtered
 * sample points, all filled through setters; only the filtered data length can be read back
 * through this class.
 */
package com.altania.tdecgmgr.datatype;

public class EcgDataPack {
    private String arrhyReserve;
    private int averageHeartRate;
    private int dataPointsCount;
    private int ecgArrType;
    /**
     * Set on its own, like dataPointsCount; nothing in this class ties either count to the length
     * of filterDataPoints.
     */
    private int ecgFilterDataLen;
    private String ecgVersion;
    private long endTime;
    private float[] filterDataPoints;
    private long startTime;
    private long userSymptom;
    private String userSymptomRaw;

    public int getEcgFilterDataLen() {
        return ecgFilterDataLen;
    }

    public void setArrhyReserve(String text) {
        this.arrhyReserve = text;
    }

    public void setAverageHeartRate(int value) {
        this.averageHeartRate = value;
    }

    public void setDataPointsCount(int value) {
        this.dataPointsCount = value;
    }

    public void setEcgArrType(int value) {
        this.ecgArrType = value;
    }

    public void setEcgFilterDataLen(int value) {
        this.ecgFilterDataLen = value;
    }

    public void setEcgVersion(String text) {
        this.ecgVersion = text;
    }

    public void setEndTime(long time) {
        this.endTime = time;
    }

    /**
     * Keeps the caller's array reference rather than a copy, so later writes to that array show
     * through this pack.
     */
    public void setFilterDataPoints(float[] pfloats) {
        this.filterDataPoints = pfloats;
    }

    public void setStartTime(long time) {
        this.startTime = time;
    }

    public void setUserSymptom(long time) {
        this.userSymptom = time;
    }

    public void setUserSymptomRaw(String text) {
        this.userSymptomRaw = text;
    }

}
