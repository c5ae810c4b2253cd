package com.altania.tdfitnessmgr.deviceadapter.datatype;

public class StatusPoint {
    public Object getDuration() {
        return null;
    }

    public long getEndTime() {
        return 0;
    }

    public long getStartTime() {
        return 0;
    }

    public int getType() {
        return 0;
    }

}
