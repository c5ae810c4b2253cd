/*
 * Plain data holder for the summary of one workout record: id, start and end time, type, heights
 * and altitudes, heart rate peaks, training figures, duration, load, calories, distance, speed,
 * total time, steps and swimming figures. Each field has a getter; there are no setters and no
 * checks, so fields are written directly and unset ones read as 0.
 */
package com.huawei.health.industry.service.entity.workout;

/**
 * 运动记录的统计数据
 */
public class WorkoutRecordStatistic {
    public int workoutRecordId;

    public long workoutRecordStartTime;

    public long workoutRecordEndTime;

    public int workoutType;

    public long accumulativeDropHeight;

    public long highestAltitude;

    public long lowestAltitude;

    /**
     * The heart rate peaks, like speed and recovery time, are int, while most other measures here
     * are long.
     */
    public int workoutHrPeakMax;

    public int workoutHrPeakMin;

    public long workoutClimb;

    public long workoutEtrainingEffect;

    public long workoutMaxMet;

    public int workoutRecoveryTime;

    public long workoutExerciseDuration;

    public long workoutLoadPeak;

    public long workoutRecordCalorie;

    public long workoutRecordDistance;

    public int workoutRecordSpeed;

    public long workoutRecordTotalTime;

    public long workoutRecordStep;

    public long tripped;

    public long longestStreak;

    /**
     * The swimming figures, from pool length to pull rate, are plain longs like the rest, with no
     * range checks.
     */
    public long swimPoolLength;

    public long swimTripTimes;

    public long swimType;

    public long swimPullTimes;

    public long swimAvgSwolf;

    public long swimPullRate;

    public int getWorkoutRecordId() {
        return workoutRecordId;
    }

    public long getWorkoutRecordStartTime() {
        return workoutRecordStartTime;
    }

    public long getWorkoutRecordEndTime() {
        return workoutRecordEndTime;
    }

    public int getWorkoutType() {
        return workoutType;
    }

    public long getAccumulativeDropHeight() {
        return accumulativeDropHeight;
    }

    public long getHighestAltitude() {
        return highestAltitude;
    }

    public long getLowestAltitude() {
        return lowestAltitude;
    }

    public int getWorkoutHrPeakMax() {
        return workoutHrPeakMax;
    }

    public int getWorkoutHrPeakMin() {
        return workoutHrPeakMin;
    }

    public long getWorkoutClimb() {
        return workoutClimb;
    }

    public long getWorkoutEtrainingEffect() {
        return workoutEtrainingEffect;
    }

    public long getWorkoutMaxMet() {
        return workoutMaxMet;
    }

    public int getWorkoutRecoveryTime() {
        return workoutRecoveryTime;
    }

    public long getWorkoutExerciseDuration() {
        return workoutExerciseDuration;
    }

    public long getWorkoutLoadPeak() {
        return workoutLoadPeak;
    }

    public long getWorkoutRecordCalorie() {
        return workoutRecordCalorie;
    }

    public long getWorkoutRecordDistance() {
        return workoutRecordDistance;
    }

    public int getWorkoutRecordSpeed() {
        return workoutRecordSpeed;
    }

    public long getWorkoutRecordTotalTime() {
        return workoutRecordTotalTime;
    }

    public long getWorkoutRecordStep() {
        return workoutRecordStep;
    }

    public long getTripped() {
        return tripped;
    }

    public long getLongestStreak() {
        return longestStreak;
    }

    public long getSwimPoolLength() {
        return swimPoolLength;
    }

    public long getSwimTripTimes() {
        return swimTripTimes;
    }

    public long getSwimType() {
        return swimType;
    }

    public long getSwimPullTimes() {
        return swimPullTimes;
    }

    public long getSwimAvgSwolf() {
        return swimAvgSwolf;
    }

    public long getSwimPullRate() {
        return swimPullRate;
    }
}
