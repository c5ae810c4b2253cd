/*
 * Holds a float HRV total and two long time values set by callers. Only the total has a getter, so
 * the two times can be written but not read back through this class.
 */
package com.altania.datatype;

public class BreathHrvInfo {
    private long hrvEndTime;
    private long hrvTime;
    private float totalHrv;

    public float getTotalHrv() {
        return totalHrv;
    }

    public void setHrvEndTime(long time) {
        this.hrvEndTime = time;
    }

    public void setHrvTime(long time) {
        this.hrvTime = time;
    }

    public void setTotalHrv(float pfloat) {
        this.totalHrv = pfloat;
    }

}
