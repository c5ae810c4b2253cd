/*
 * One workout detail sample: time, heart rate, speed, step and paddling frequency, calorie,
 * elevation and swolf. All values are int and have setters only. WorkoutDetailDataOut groups a
 * list of these samples under one frame header.
 */
package com.altania.tdworkoutrecordmgr.bean;

public class WorkoutDetailData {
    private int calorie;
    private int elevation;
    private int heartRate;
    private int paddlingFrequency;
    private int speed;
    private int stepFrequency;
    private int swolf;
    private int times;

    public void setCalorie(int value) {
        this.calorie = value;
    }

    public void setElevation(int value) {
        this.elevation = value;
    }

    public void setHeartRate(int value) {
        this.heartRate = value;
    }

    public void setPaddlingFrequency(int value) {
        this.paddlingFrequency = value;
    }

    public void setSpeed(int value) {
        this.speed = value;
    }

    public void setStepFrequency(int value) {
        this.stepFrequency = value;
    }

    public void setSwolf(int value) {
        this.swolf = value;
    }

    /**
     * An int like the other fields, so values must fit in 32 bits.
     */
    public void setTimes(int value) {
        this.times = value;
    }

}
