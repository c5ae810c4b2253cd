/*
 * Gson model of one blood-pressure reading, mapping short JSON keys onto descriptive fields.
 */
package com.altania.datatype;

import com.google.gson.annotations.SerializedName;
import com.altania.tdcommonmodel.utils.ResultUtils;

public class BloodPressureInfo {

    @SerializedName("bpi_hp")
    private int highPressure;

    @SerializedName("bpi_lp")
    private int lowPressure;

    @SerializedName("bpi_pulse")
    private int pulse;

    @SerializedName("time_info")
    private long timeInfo;

    @SerializedName("data_type")
    private long datatype;

    public int getHighPressure() {
        return highPressure;
    }

    /**
     * Stores the result of ResultUtils.commonFunc, cast back to int, instead of the argument
     * itself. The low-pressure, pulse and time setters do the same, but Gson deserialization
     * writes the fields directly and skips this step.
     */
    public void setHighPressure(int highPressure) {
        this.highPressure = (int) ResultUtils.commonFunc(highPressure);
    }

    public int getLowPressure() {
        return lowPressure;
    }

    public void setLowPressure(int lowPressure) {
        this.lowPressure = (int) ResultUtils.commonFunc(lowPressure);
    }

    public int getPulse() {
        return pulse;
    }

    public void setPulse(int pulse) {
        this.pulse = (int) ResultUtils.commonFunc(pulse);
    }

    public long getTimeInfo() {
        return timeInfo;
    }

    public void setTimeInfo(long timeInfo) {
        this.timeInfo = (long) ResultUtils.commonFunc(timeInfo);
    }

    /**
     * The only setter that stores its argument unchanged. datatype has no getter and is left out
     * of toString.
     */
    public void setDatatype(long datatype) {
        this.datatype = datatype;
    }

    @Override
    public String toString() {
        return "BloodPressureInfo{" +
                "highPressure=" + highPressure +
                ", lowPressure=" + lowPressure +
                ", pulse=" + pulse +
                ", timeInfo=" + timeInfo +
                '}';
    }

}
