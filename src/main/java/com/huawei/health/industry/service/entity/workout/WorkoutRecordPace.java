/*
 * Plain data holder for one pace entry of a workout record: distance, pace, unit type, point
 * index, and a flag with a value for a last, shorter distance, all read through getters.
 */
package com.huawei.health.industry.service.entity.workout;

/**
 * 运动记录中的配速
 */
public class WorkoutRecordPace {
    public int distance;

    public int pace;

    public int unitType;

    public int pointIndex;

    public boolean isLastLessDistance;

    public int lastLessDistance;

    public int getDistance() {
        return distance;
    }

    public int getPace() {
        return pace;
    }

    public int getUnitType() {
        return unitType;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public boolean isLastLessDistance() {
        return isLastLessDistance;
    }

    public int getLastLessDistance() {
        return lastLessDistance;
    }
}
