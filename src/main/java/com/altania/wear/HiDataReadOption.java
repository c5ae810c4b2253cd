/*
 * Options for a data read: a start and end time, a type array, and untyped anchor, count and sort
 * order values. Everything can be set, but only the two times can be read back.
 */
package com.altania.wear;

public class HiDataReadOption {
    private Object anchor;
    private Object count;
    private long endTime;
    private Object sortOrder;
    private long startTime;
    private int[] type;

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setAnchor(Object data) {
        this.anchor = data;
    }

    public void setCount(Object data) {
        this.count = data;
    }

    public void setEndTime(long data) {
        this.endTime = data;
    }

    public void setSortOrder(Object data) {
        this.sortOrder = data;
    }

    public void setStartTime(long data) {
        this.startTime = data;
    }

    public void setType(int[] pints) {
        this.type = pints;
    }

}
