/*
 * Summary of a finished workout, filled through setters and turned into JSON by
 * generateWorkoutFinishedJsonResult. The start and end times, climb, duration, step count and
 * total time are long; calorie, distance, speed, heart-rate peaks, load peak, max MET, recovery
 * time, training effect, record id and type are int.
 */
package com.altania.tdworkoutrecordmgr.bean;

public class WorkoutLinkageFinished {
    private long endTime;
    private long startTime;
    private long workoutClimb;
    private int workoutEtrainingEffect;
    private long workoutExerciseDuration;
    private int workoutHrAbsPeakMax;
    private int workoutHrAbsPeakMin;
    private int workoutLoadPeak;
    private int workoutMaxMet;
    private int workoutRecordCalorie;
    private int workoutRecordDistance;
    private int workoutRecordId;
    private int workoutRecordSpeed;
    private long workoutRecordStep;
    private long workoutRecordTotalTime;
    private int workoutRecoveryTime;
    private int workoutType;

    /**
     * A new Gson is built on each call. All seventeen fields are written under their own names,
     * with unset ones as 0 because primitives are never null. The JSON String comes back typed as
     * Object, so callers must cast it or call toString.
     */
    public Object generateWorkoutFinishedJsonResult() {
        return new com.google.gson.Gson().toJson(this);
    }

    public void setEndTime(long time) {
        this.endTime = time;
    }

    public void setStartTime(long time) {
        this.startTime = time;
    }

    public void setWorkoutClimb(long time) {
        this.workoutClimb = time;
    }

    public void setWorkoutEtrainingEffect(int value) {
        this.workoutEtrainingEffect = value;
    }

    public void setWorkoutExerciseDuration(long time) {
        this.workoutExerciseDuration = time;
    }

    /**
     * The two peaks are stored as given, with no check that the minimum is at most the maximum.
     */
    public void setWorkoutHrAbsPeakMax(int value) {
        this.workoutHrAbsPeakMax = value;
    }

    public void setWorkoutHrAbsPeakMin(int value) {
        this.workoutHrAbsPeakMin = value;
    }

    public void setWorkoutLoadPeak(int value) {
        this.workoutLoadPeak = value;
    }

    public void setWorkoutMaxMet(int value) {
        this.workoutMaxMet = value;
    }

    public void setWorkoutRecordCalorie(int value) {
        this.workoutRecordCalorie = value;
    }

    public void setWorkoutRecordDistance(int value) {
        this.workoutRecordDistance = value;
    }

    public void setWorkoutRecordId(int value) {
        this.workoutRecordId = value;
    }

    public void setWorkoutRecordSpeed(int value) {
        this.workoutRecordSpeed = value;
    }

    public void setWorkoutRecordStep(long time) {
        this.workoutRecordStep = time;
    }

    public void setWorkoutRecordTotalTime(long time) {
        this.workoutRecordTotalTime = time;
    }

    public void setWorkoutRecoveryTime(int value) {
        this.workoutRecoveryTime = value;
    }

    public void setWorkoutType(int value) {
        this.workoutType = value;
    }

}
