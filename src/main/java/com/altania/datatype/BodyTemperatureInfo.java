/*
 * Holds one temperature reading: ambient, body and skin values as text, a numeric measurement
 * status with its message, and a long time value. The fields are private and are filled only
 * through setters; the class has no getters.
 */
package com.altania.datatype;

public class BodyTemperatureInfo {
    private String ambientTemperature;
    private String bodyTemperature;
    private int measureResultStatus;
    private String measureResultStatusMsg;
    private String skinTemperature;
    private long timeInfo;

    public void setAmbientTemperature(String text) {
        this.ambientTemperature = text;
    }

    public void setBodyTemperature(String text) {
        this.bodyTemperature = text;
    }

    public void setMeasureResultStatus(int value) {
        this.measureResultStatus = value;
    }

    public void setMeasureResultStatusMsg(String text) {
        this.measureResultStatusMsg = text;
    }

    public void setSkinTemperature(String text) {
        this.skinTemperature = text;
    }

    /**
     * Stored as given; this class fixes no unit or epoch for the value.
     */
    public void setTimeInfo(long time) {
        this.timeInfo = time;
    }

}
