/*
 * Read-only holder of a workout type, an operate type and an operation time in long. The class
 * offers getters but no setters or constructor to fill them.
 */
package com.altania.tdworkoutrecordmgr.bean;

public class LinkageOperation {
    private int workoutType;
    private int operateType;
    private long operationTime;

    public int getWorkoutType() {
        return workoutType;
    }

    public int getOperateType() {
        return operateType;
    }

    public long getOperationTime() {
        return operationTime;
    }
}
