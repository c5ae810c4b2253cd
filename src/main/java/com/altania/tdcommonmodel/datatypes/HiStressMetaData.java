/*
 * Holds the measures of one stress reading, which include flags, a grade, a score, a time window
 * and feature lists. They are filled through config- setters and read back through the two fetch-
 * getters. No setter checks its value or relates one field to another, so nothing keeps the start
 * time before the end time.
 */
package com.altania.tdcommonmodel.datatypes;

public class HiStressMetaData {
    private int stressAccFlag;
    private int stressAlgorithmVer;
    private int stressCalibFlag;
    private int stressDevNo;
    /**
     * Both times are long, so they can carry millisecond epoch values without overflow; the unit
     * is set by whoever calls the setters.
     */
    private long stressEndTime;
    /**
     * The raw List is untyped, and the setters store the caller's list by reference, so later
     * changes the caller makes to that list show up here.
     */
    private java.util.List stressFeature;
    private java.util.List stressFeatureAtts;
    private int stressGrade;
    private int stressMeasureType;
    private int stressPpgFlag;
    private int stressScore;
    private long stressStartTime;

    public void configStressAccFlag(int value) {
        this.stressAccFlag = value;
    }

    public void configStressAlgorithmVer(int value) {
        this.stressAlgorithmVer = value;
    }

    public void configStressCalibFlag(int value) {
        this.stressCalibFlag = value;
    }

    public void configStressDevNo(int value) {
        this.stressDevNo = value;
    }

    public void configStressEndTime(long time) {
        this.stressEndTime = time;
    }

    public void configStressFeature(java.util.List list) {
        this.stressFeature = list;
    }

    public void configStressFeatureAtts(java.util.List list) {
        this.stressFeatureAtts = list;
    }

    public void configStressGrade(int value) {
        this.stressGrade = value;
    }

    public void configStressMeasureType(int value) {
        this.stressMeasureType = value;
    }

    public void configStressPpgFlag(int value) {
        this.stressPpgFlag = value;
    }

    public void configStressScore(int value) {
        this.stressScore = value;
    }

    public void configStressStartTime(long time) {
        this.stressStartTime = time;
    }

    /**
     * Returns the same list reference that was stored, or null if none was set.
     */
    public java.util.List fetchStressFeature() {
        return stressFeature;
    }

    /**
     * Returns 0 when no score has been set.
     */
    public int fetchStressScore() {
        return stressScore;
    }

}
