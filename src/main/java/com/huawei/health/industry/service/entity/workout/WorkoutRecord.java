/*
 * Plain data holder for one workout record: its id, a count of pace index entries and a section
 * index, read through getters.
 */
package com.huawei.health.industry.service.entity.workout;

/**
 * 运动记录
 */
public class WorkoutRecord {
    public int workoutRecordId;

    public int paceIndexCount;

    public int workoutSectionIndex;

    public int getWorkoutRecordId() {
        return workoutRecordId;
    }

    public int getPaceIndexCount() {
        return paceIndexCount;
    }

    public int getWorkoutSectionIndex() {
        return workoutSectionIndex;
    }
}
