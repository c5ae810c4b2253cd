/*
 * Mutable holder filled through setters only: activity figures as ints, a MAC string and three
 * short values x, y and z.
 */
package com.altania.tddeviceconfigmgr.advertise;

public class BleAdvertisedInfo {
    private int calorie;
    private int distance;
    private int heartrate;
    private String mac;
    private int speed;
    private int state;
    private int steps;
    /**
     * A short holds -32768 to 32767, and casting an int keeps only its low 16 bits, so 40000
     * becomes -25536.
     */
    private short x;
    private short y;
    private short z;

    public void setCalorie(int value) {
        this.calorie = value;
    }

    public void setDistance(int value) {
        this.distance = value;
    }

    public void setHeartrate(int value) {
        this.heartrate = value;
    }

    public void setMac(String text) {
        this.mac = text;
    }

    public void setSpeed(int value) {
        this.speed = value;
    }

    public void setState(int value) {
        this.state = value;
    }

    public void setSteps(int value) {
        this.steps = value;
    }

    public void setX(short pshort) {
        this.x = pshort;
    }

    public void setY(short pshort) {
        this.y = pshort;
    }

    public void setZ(short pshort) {
        this.z = pshort;
    }

}
