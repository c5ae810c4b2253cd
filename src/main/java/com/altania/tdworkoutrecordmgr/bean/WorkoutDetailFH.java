/*
 * Frame header for workout detail data. The workout id and frame number are short, the timestamp
 * is long, and the bitmap, data length, sample count and sample interval are int. Each field has a
 * matching getter and setter.
 */
package com.altania.tdworkoutrecordmgr.bean;

public class WorkoutDetailFH {
    private int bitmap;
    private int dataLength;
    private int dataNum;
    /**
     * A short holds -32768 to 32767. Callers with an int must cast, which wraps: 40000 becomes
     * -25536.
     */
    private short framerNum;
    private int timeInterval;
    private long timeStamp;
    /**
     * Same short range as the frame number, so ids above 32767 wrap to negative values.
     */
    private short workoutId;

    public int getBitmap() {
        return bitmap;
    }

    public int getDataLength() {
        return dataLength;
    }

    public int getDataNum() {
        return dataNum;
    }

    public short getFramerNum() {
        return framerNum;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public short getWorkoutId() {
        return workoutId;
    }

    public void setBitmap(int value) {
        this.bitmap = value;
    }

    public void setDataLength(int value) {
        this.dataLength = value;
    }

    public void setDataNum(int value) {
        this.dataNum = value;
    }

    public void setFramerNum(short pshort) {
        this.framerNum = pshort;
    }

    public void setTimeInterval(int value) {
        this.timeInterval = value;
    }

    public void setTimeStamp(long time) {
        this.timeStamp = time;
    }

    public void setWorkoutId(short pshort) {
        this.workoutId = pshort;
    }

}
