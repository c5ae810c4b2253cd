package com.altania.tdsensormgr.datatype;

import com.google.gson.annotations.SerializedName;

/**
 *
 * the acceleration info data type
 *
 **/
public class AccelerationInfo {

    /**
     * The JSON keys are the annotation values, not the field names. Renaming a field leaves the
     * serialized form unchanged.
     */
    @SerializedName("x")
    private short xCoordinates;

    @SerializedName("y")
    private short yCoordinates;

    @SerializedName("z")
    private short zCoordinates;

    /**
     * time_info is the same key used by the other sensor types.
     */
    @SerializedName("time_info")
    private long timeInfo;

    /**
     * Gson uses this no-arg constructor when deserializing. Absent keys leave the fields at 0.
     */
    public AccelerationInfo() {

    }

    /**
     * get xCoordinates
     *
     * @return the xCoordinates
     */
    public short getxCoordinates() {
        return xCoordinates;
    }

    /**
     * set xCoordinates
     *
     * @param xCoordinates the xCoordinates to set
     */
    public void setxCoordinates(short xCoordinates) {
        this.xCoordinates = xCoordinates;
    }

    /**
     * get yCoordinates
     *
     * @return the yCoordinates
     */
    public short getyCoordinates() {
        return yCoordinates;
    }

    /**
     * set yCoordinates
     *
     * @param yCoordinates the y to set
     */
    public void setyCoordinates(short yCoordinates) {
        this.yCoordinates = yCoordinates;
    }

    /**
     * get zCoordinates
     *
     * @return the zCoordinates
     */
    public short getzCoordinates() {
        return zCoordinates;
    }

    /**
     * set zCoordinates
     *
     * @param zCoordinates the z to set
     */
    public void setzCoordinates(short zCoordinates) {
        this.zCoordinates = zCoordinates;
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
