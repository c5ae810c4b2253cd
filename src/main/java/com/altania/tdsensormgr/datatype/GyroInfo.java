package com.altania.tdsensormgr.datatype;

import com.google.gson.annotations.SerializedName;

/**
 *
 * the gyroscope info data type
 *
 **/
public class GyroInfo {

    /**
     * The axes are serialized under the single-letter keys a, b and r. As shorts, each holds
     * -32768 to 32767.
     */
    @SerializedName("a")
    private short aAxis;

    @SerializedName("b")
    private short bAxis;

    @SerializedName("r")
    private short rAxis;

    /**
     * Same time_info key as the other sensor types.
     */
    @SerializedName("time_info")
    private long timeInfo;

    /**
     * Used by Gson. Keys missing from the JSON leave the fields at 0.
     */
    public GyroInfo() {

    }

    /**
     * get aAxis
     *
     * @return the aAxis
     */
    public short getaAxis() {
        return aAxis;
    }

    /**
     * set aAxis
     *
     * @param aAxis the aAxis to set
     */
    public void setaAxis(short aAxis) {
        this.aAxis = aAxis;
    }

    /**
     * get bAxis
     *
     * @return the bAxis
     */
    public short getbAxis() {
        return bAxis;
    }

    /**
     * set bAxis
     *
     * @param bAxis the bAxis to set
     */
    public void setbAxis(short bAxis) {
        this.bAxis = bAxis;
    }

    /**
     * get rAxis
     *
     * @return the rAxis
     */
    public short getrAxis() {
        return rAxis;
    }

    /**
     * set rAxis
     *
     * @param rAxis the rAxis to set
     */
    public void setrAxis(short rAxis) {
        this.rAxis = rAxis;
    }

    /**
     * get timeInfo
     *
     * @return the Sensor collect time
     */
    public long getTimeInfo() {
        return timeInfo;
    }

    /**
     * set timeInfo
     *
     * @param timeInfo the Sensor collect time to set
     */
    public void setTimeInfo(long timeInfo) {
        this.timeInfo = timeInfo;
    }
}
