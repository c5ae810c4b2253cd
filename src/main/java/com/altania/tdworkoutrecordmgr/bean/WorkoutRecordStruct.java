/*
 * Holds one workout record's id together with its pace, blood-oxygen, section and workout index
 * values as plain ints. Every field can be set, but only the record id and the workout index count
 * can be read back, and fields never set stay 0.
 */
package com.altania.tdworkoutrecordmgr.bean;

public class WorkoutRecordStruct {
    private int paceIndexCount;
    private int workoutBloodOxygenIndex;
    private int workoutIndexCount;
    private int workoutRecordId;
    private int workoutSectionIndex;

    public int getWorkoutIndexCount() {
        return workoutIndexCount;
    }

    public int getWorkoutRecordId() {
        return workoutRecordId;
    }

    public void setPaceIndexCount(int value) {
        this.paceIndexCount = value;
    }

    public void setWorkoutBloodOxygenIndex(int value) {
        this.workoutBloodOxygenIndex = value;
    }

    public void setWorkoutIndexCount(int value) {
        this.workoutIndexCount = value;
    }

    public void setWorkoutRecordId(int value) {
        this.workoutRecordId = value;
    }

    public void setWorkoutSectionIndex(int value) {
        this.workoutSectionIndex = value;
    }

}
