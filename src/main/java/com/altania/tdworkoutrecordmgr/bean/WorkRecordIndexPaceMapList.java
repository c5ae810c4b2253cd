/*
 * Write-only holder that ties a list of pace-map points to a workout record id and a pace index.
 * The manager keeps a public list of these holders.
 */
package com.altania.tdworkoutrecordmgr.bean;

public class WorkRecordIndexPaceMapList {
    private int paceIndex;
    private java.util.List<com.altania.tdworkoutrecordmgr.bean.WorkoutRecordPaceMap> paceMapList;
    private int workoutRecordId;

    public void setPaceIndex(int value) {
        this.paceIndex = value;
    }

    /**
     * The caller's list is stored by reference, so later changes to that list show through.
     */
    public void setPaceMapList(java.util.List<com.altania.tdworkoutrecordmgr.bean.WorkoutRecordPaceMap> list) {
        this.paceMapList = list;
    }

    public void setWorkoutRecordId(int value) {
        this.workoutRecordId = value;
    }

}
