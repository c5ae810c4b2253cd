/*
 * Holds a record count and a list of record structs. The count is set separately and is never
 * derived from the list size, so the two values need not agree.
 */
package com.altania.tdworkoutrecordmgr.bean;

public class WorkoutRecord {
    private int workoutRecordCount;
    private java.util.List<com.altania.tdworkoutrecordmgr.bean.WorkoutRecordStruct> workoutRecordStructList;

    public int getWorkoutRecordCount() {
        return workoutRecordCount;
    }

    public void getWorkoutRecordPaceMap(com.altania.tdworkoutrecordmgr.bean.WorkoutRecord workoutRecord) {
        
    }

    public void getWorkoutRecordStatistic(com.altania.tdworkoutrecordmgr.bean.WorkoutRecord workoutRecord) {
        
    }

    public java.util.List<com.altania.tdworkoutrecordmgr.bean.WorkoutRecordStruct> getWorkoutRecordStructList() {
        return workoutRecordStructList;
    }

    public void setWorkoutRecordCount(int value) {
        this.workoutRecordCount = value;
    }

    /**
     * The caller's list is kept by reference, so later changes to it show through the getter.
     */
    public void setWorkoutRecordStructList(java.util.List<com.altania.tdworkoutrecordmgr.bean.WorkoutRecordStruct> list) {
        this.workoutRecordStructList = list;
    }

}
