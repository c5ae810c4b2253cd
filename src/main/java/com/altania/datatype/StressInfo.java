/*
 * Holds a stress score and grade as ints, with two long time values, stressTime and stressEndTime.
 * All four fields are set only, with no getters.
 */
package com.altania.datatype;

public class StressInfo {
    private long stressEndTime;
    private int stressGrade;
    private int stressScore;
    private long stressTime;

    public void setStressEndTime(long time) {
        this.stressEndTime = time;
    }

    public void setStressGrade(int value) {
        this.stressGrade = value;
    }

    public void setStressScore(int value) {
        this.stressScore = value;
    }

    public void setStressTime(long time) {
        this.stressTime = time;
    }

}
