/*
 * Holds one alarm's year, month, day, hour, minute, id and day flags. Everything except the day
 * flags is fixed at construction. Only hour, minute and id can be read back.
 */
package com.renrilin.ukprotocollibary.applicationlayer;

public class ApplicationLayerAlarmPacket {
    private final int year;
    private final int month;
    private final int day;
    private final int hour;
    private final int minute;
    private final int id;
    /**
     * The only field that can change after construction, through setmDayFlags.
     */
    private byte mDayFlags;

    public ApplicationLayerAlarmPacket(int year, int month, int day, int hour, int minute, int id, byte dayFlags) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.id = id;
        this.mDayFlags = dayFlags;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getId() {
        return id;
    }

    public void setmDayFlags(byte dayFlags) {
        mDayFlags = dayFlags;
    }
}
