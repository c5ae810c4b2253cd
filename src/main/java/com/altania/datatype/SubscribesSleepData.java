/*
 * Holds one sleep summary for Gson mapping in eight int fields. Each field is written through its
 * own setter and mapped to a key that mixes lowercase and capitalised parts, such as
 * naps_Start_Time. There are no getters, so values are read back through Gson serialization or
 * toString.
 */
package com.altania.datatype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscribesSleepData {

    @SerializedName("naps_Time")
    @Expose
    private int napsTime;

    @SerializedName("naps_Start_Time")
    @Expose
    private int napsStartTime;

    @SerializedName("naps_End_Time")
    @Expose
    private int napsEndTime;

    @SerializedName("night_Time")
    @Expose
    private int nightTime;

    @SerializedName("night_Start_Time")
    @Expose
    private int nightStartTime;

    @SerializedName("night_End_Time")
    @Expose
    private int nightEndTime;

    @SerializedName("target_Time")
    @Expose
    private int targetTime;

    @SerializedName("slp_Score")
    @Expose
    private int slpScore;

    /**
     * 夜间睡眠时长
     */
    public void setNightTime(int nightTime) {
        this.nightTime = nightTime;
    }

    /**
     * 午睡时长
     */
    public void setNapsTime(int napsTime) {
        this.napsTime = napsTime;
    }

    /**
     * 夜间睡眠开始时间
     */
    public void setNightStartTime(int nightStartTime) {
        this.nightStartTime = nightStartTime;
    }

    /**
     * 夜间睡眠结束时间
     */
    public void setNightEndTime(int nightEndTime) {
        this.nightEndTime = nightEndTime;
    }

    /**
     * 午睡开始时间
     */
    public void setNapsStartTime(int napsStartTime) {
        this.napsStartTime = napsStartTime;
    }

    /**
     * 午睡结束时间
     */
    public void setNapsEndTime(int napsEndTime) {
        this.napsEndTime = napsEndTime;
    }

    /**
     * 目标时间
     */
    public void setTargetTime(int targetTime) {
        this.targetTime = targetTime;
    }

    /**
     * 睡眠得分
     */
    public void setSlpScore(int slpScore) {
        this.slpScore = slpScore;
    }

    @Override
    public String toString() {
        // Night fields are listed before nap fields, which is not the order the fields are
        // declared in, so log output does not follow that order.
        return "SubscribesSleepData{" +
                "nightTime=" + nightTime +
                ", napsTime=" + napsTime +
                ", nightStartTime=" + nightStartTime +
                ", nightEndTime=" + nightEndTime +
                ", napsStartTime=" + napsStartTime +
                ", napsEndTime=" + napsEndTime +
                ", targetTime=" + targetTime +
                ", slpScore=" + slpScore +
                '}';
    }
}
