/*
 * Write-only request for reading data: a time range from startTime to endTime plus two int
 * selectors; none of them can be read back.
 */
package com.altania.wear;

public class TdDataReadOption {
    private int digiTypeId;
    private long endTime;
    private int msgType;
    private long startTime;

    public void setDigiTypeId(int value) {
        this.digiTypeId = value;
    }

    public void setEndTime(long time) {
        this.endTime = time;
    }

    public void setMsgType(int value) {
        this.msgType = value;
    }

    public void setStartTime(long time) {
        this.startTime = time;
    }

}
