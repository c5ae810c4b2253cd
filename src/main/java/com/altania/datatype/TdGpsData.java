/*
 * One GPS fix: accuracy, altitude, bearing, geoid height, hdop and speed as floats, fix mode and
 * timestamp as ints, and latitude and longitude typed Object.
 */
package com.altania.datatype;

public class TdGpsData {
    private float accuracy;
    private float altitude;
    private float bearing;
    private int fixMode;
    private float geoidHeight;
    private float hdop;
    /**
     * Latitude and longitude are Object rather than a number type. Any value, including a boxed
     * number, a string or null, is accepted and kept as given.
     */
    private Object latitude;
    private Object longitude;
    private float speed;
    private int timestamp;

    public void setAccuracy(float pfloat) {
        this.accuracy = pfloat;
    }

    public void setAltitude(float pfloat) {
        this.altitude = pfloat;
    }

    public void setBearing(float pfloat) {
        this.bearing = pfloat;
    }

    public void setFixMode(int value) {
        this.fixMode = value;
    }

    public void setGeoidHeight(float pfloat) {
        this.geoidHeight = pfloat;
    }

    public void setHdop(float pfloat) {
        this.hdop = pfloat;
    }

    public void setLatitude(Object data) {
        this.latitude = data;
    }

    public void setLongitude(Object data) {
        this.longitude = data;
    }

    public void setSpeed(float pfloat) {
        this.speed = pfloat;
    }

    public void setTimestamp(int value) {
        this.timestamp = value;
    }

}
