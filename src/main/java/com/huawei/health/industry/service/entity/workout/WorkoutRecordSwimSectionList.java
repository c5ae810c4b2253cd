package com.huawei.health.industry.service.entity.workout;

import java.util.List;

/**
 * 游泳分区分段列表
 *
 */
public class WorkoutRecordSwimSectionList {
    /**
     * -1 marks an index that has not been set yet.
     */
    public int index = -1;

    public int workoutRecordId;

    public List<WorkoutRecordSwimSection> swimSectionList;

    /**
     * 获取下标
     *
     * @return int
     */
    public int getIndex() {
        return index;
    }

    /**
     * 获取分区信息
     *
     * @return List<WorkoutRecordSwimSection>
     */
    public List<WorkoutRecordSwimSection> getSwimSectionList() {
        // This returns the stored reference itself, null until set. Changes made through it or
        // through the caller's list passed to the setter are seen by both sides.
        return swimSectionList;
    }

    /**
     * 获取运动标识
     *
     * @return int
     */
    public int getWorkoutRecordId() {
        return workoutRecordId;
    }

    /**
     * 设置下标
     *
     * @param index 下标值
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * 设置分区信息
     *
     * @param swimSectionList 分区信息
     */
    public void setSwimSectionList(List<WorkoutRecordSwimSection> swimSectionList) {
        this.swimSectionList = swimSectionList;
    }

    /**
     * 设置运动标识
     *
     * @param id 标识
     */
    public void setWorkoutRecordId(int id) {
        workoutRecordId = id;
    }
}
