/*
 * Plain mutable holder for one segment of a sleep record: an index, an integer type code and a
 * float length, each read and written through a matching getter and setter with no checks.
 */
package com.weltero.network.model;

public class YaoLaoSleepSegmentBean {

    /**
     * 分段序号
     */
    private int num;
    private int sleepType;

    /**
     * 分段时长
     */
    private float sleepLen;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSleepType() {
        return sleepType;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }

    public float getSleepLen() {
        return sleepLen;
    }

    public void setSleepLen(float sleepLen) {
        this.sleepLen = sleepLen;
    }
}
