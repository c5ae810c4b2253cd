package com.altania.tdsensormgr.datatype;

import com.google.gson.annotations.SerializedName;

/**
 *
 * the user barometric data type
 *
 **/
public class BarometricInfo {
    /**
     * The value is an int. The JSON key stays "barometric" even if the field is renamed.
     */
    @SerializedName("barometric")
    private int barometric;

    /**
     * Same time_info key as the other sensor types.
     */
    @SerializedName("time_info")
    private long timeInfo;

    /**
     * Used by Gson, so keys absent from the JSON leave the fields at 0.
     */
    public BarometricInfo() {

    }

    /**
     * get User baro metric
     *
     * @return the User baro metric
     */
    public int getBarometric() {
        return barometric;
    }

    /**
     * set User baro metric
     *
     * @param barometric the User baro metric
     */
    public void setBarometric(int barometric) {
        this.barometric = barometric;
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
