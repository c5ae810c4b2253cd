/*
 * Workout type, operate type and operation time of a workout state. generateJsonResult turns all
 * three into a JSON String typed as Object, writing unset values as 0.
 */
package com.altania.tdworkoutrecordmgr.bean;

public class WorkoutLinkageStatus {
    private int operateType;
    private long operationTime;
    private int workoutType;

    public Object generateJsonResult() {
        return new com.google.gson.Gson().toJson(this);
    }

    public int getOperateType() {
        return operateType;
    }

    public int getWorkoutType() {
        return workoutType;
    }

    public void setOperateType(int value) {
        this.operateType = value;
    }

    public void setOperationTime(long time) {
        this.operationTime = time;
    }

    public void setWorkoutType(int value) {
        this.workoutType = value;
    }

}
