// A plain stand-in of the JStyle BLE SDK (blesdk2025_13), written for this project: the watch
// protocol is not rebuilt, so commands are empty frames and no device data is ever parsed.
package com.jstyle.blesdk2025_13.model;

public class WeatherData {
    private int weatherId;
    private int tempNow;
    private int tempHigh;
    private int tempLow;
    private String cityName;

    public void setWeatherId(int weatherId) {
        this.weatherId = weatherId;
    }

    public void setTempNow(int tempNow) {
        this.tempNow = tempNow;
    }

    public void setTempHigh(int tempHigh) {
        this.tempHigh = tempHigh;
    }

    public void setTempLow(int tempLow) {
        this.tempLow = tempLow;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
