/*
 * Gson model of a measurement plan: plan start, night start and night end times, day and night
 * frequencies, measure mode, plan status, repeat and night switch. Every field carries @Expose and
 * a serialized name equal to its field name. There are only setters, so the values leave this
 * class through Gson serialization rather than through getters.
 */
package com.altania.datatype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BloodCycleInfo {
    @Expose
    @SerializedName("planStartTime")
    private long planStartTime;

    @Expose
    @SerializedName("nightStartTime")
    private long nightStartTime;

    @Expose
    @SerializedName("nightEndTime")
    private long nightEndTime;

    @Expose
    @SerializedName("nightFreq")
    private int nightFreq;

    @Expose
    @SerializedName("dayFreq")
    private int dayFreq;

    @Expose
    @SerializedName("measureMode")
    private int measureMode;

    @Expose
    @SerializedName("planStatus")
    private int planStatus;

    @Expose
    @SerializedName("planRepeat")
    private int planRepeat;

    @Expose
    @SerializedName("nightSwitch")
    private int nightSwitch;

    public void setPlanStartTime(long planStartTime) {
        this.planStartTime = planStartTime;
    }

    public void setNightStartTime(long nightStartTime) {
        this.nightStartTime = nightStartTime;
    }

    public void setNightEndTime(long nightEndTime) {
        this.nightEndTime = nightEndTime;
    }

    public void setNightFreq(int nightFreq) {
        this.nightFreq = nightFreq;
    }

    public void setDayFreq(int dayFreq) {
        this.dayFreq = dayFreq;
    }

    public void setMeasureMode(int measureMode) {
        this.measureMode = measureMode;
    }

    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }

    public void setPlanRepeat(int planRepeat) {
        this.planRepeat = planRepeat;
    }

    public void setNightSwitch(int nightSwitch) {
        this.nightSwitch = nightSwitch;
    }
}
