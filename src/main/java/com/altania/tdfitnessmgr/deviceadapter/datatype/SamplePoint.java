package com.altania.tdfitnessmgr.deviceadapter.datatype;

public class SamplePoint {
    public Object getDuration() {
        return null;
    }

    public Object getIntensive() {
        return null;
    }

    public long getStartTime() {
        return 0;
    }

    public int getType() {
        return 0;
    }

    public int getValue() {
        return 0;
    }

}
