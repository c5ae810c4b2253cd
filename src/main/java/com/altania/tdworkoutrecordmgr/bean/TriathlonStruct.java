/*
 * Data for one linked leg of a multi-sport statistic: its type, start, end and total time,
 * distance, calorie, transition time, a has-detail flag and a relation type. Only the relation
 * type has a getter. The other values are written through setters and read back by Gson, which
 * serializes the list inside WorkoutRecordStatistic when a record fetch succeeds.
 */
package com.altania.tdworkoutrecordmgr.bean;

public class TriathlonStruct {
    private int workoutLinkDetailsCalorie;
    private int workoutLinkDetailsDistance;
    /**
     * The start, end and total times are int here, while record times elsewhere in this package
     * are long. Any value must fit in 32 bits.
     */
    private int workoutLinkDetailsEndtime;
    private int workoutLinkDetailsStarttime;
    private int workoutLinkDetailsTotaltime;
    private int workoutLinkDetailsType;
    /**
     * Gson writes this under the field's exact name, so renaming the field changes the JSON key
     * callers receive.
     */
    private boolean workoutLinkHasDetai;
    private int workoutLinkTransitionTime;
    private int workoutRelationType;

    public int getWorkoutRelationType() {
        return workoutRelationType;
    }

    public void setWorkoutLinkDetailsCalorie(int value) {
        this.workoutLinkDetailsCalorie = value;
    }

    public void setWorkoutLinkDetailsDistance(int value) {
        this.workoutLinkDetailsDistance = value;
    }

    public void setWorkoutLinkDetailsEndtime(int value) {
        this.workoutLinkDetailsEndtime = value;
    }

    public void setWorkoutLinkDetailsStarttime(int value) {
        this.workoutLinkDetailsStarttime = value;
    }

    public void setWorkoutLinkDetailsTotaltime(int value) {
        this.workoutLinkDetailsTotaltime = value;
    }

    public void setWorkoutLinkDetailsType(int value) {
        this.workoutLinkDetailsType = value;
    }

    public void setWorkoutLinkHasDetai(boolean enable) {
        this.workoutLinkHasDetai = enable;
    }

    public void setWorkoutLinkTransitionTime(int value) {
        this.workoutLinkTransitionTime = value;
    }

    public void setWorkoutRelationType(int value) {
        this.workoutRelationType = value;
    }

}
