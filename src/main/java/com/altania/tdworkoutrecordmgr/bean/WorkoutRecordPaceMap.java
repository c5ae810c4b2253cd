/*
 * One pace-map point: point index, distance, pace and unit type as int, plus lastLessDistance as
 * an untyped Object.
 */
package com.altania.tdworkoutrecordmgr.bean;

public class WorkoutRecordPaceMap {
    private int distance;
    /**
     * Gson serializes this Object by its runtime class and leaves it out of the JSON while it is
     * null.
     */
    private Object lastLessDistance;
    private int pace;
    private int pointIndex;
    private int unitType;

    public void setDistance(int value) {
        this.distance = value;
    }

    public void setLastLessDistance(Object data) {
        this.lastLessDistance = data;
    }

    public void setPace(int value) {
        this.pace = value;
    }

    public void setPointIndex(int value) {
        this.pointIndex = value;
    }

    public void setUnitType(int value) {
        this.unitType = value;
    }

}
