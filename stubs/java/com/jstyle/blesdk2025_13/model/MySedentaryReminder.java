// A plain stand-in of the JStyle BLE SDK (blesdk2025_13), written for this project: the watch
// protocol is not rebuilt, so commands are empty frames and no device data is ever parsed.
package com.jstyle.blesdk2025_13.model;

public class MySedentaryReminder {
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int intervalTime;
    private int leastStep;
    private int week;
    private boolean enable;

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setLeastStep(int leastStep) {
        this.leastStep = leastStep;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
