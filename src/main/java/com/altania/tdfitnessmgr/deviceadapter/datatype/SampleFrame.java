package com.altania.tdfitnessmgr.deviceadapter.datatype;

public class SampleFrame {
    public java.util.List<SamplePoint> getDataRawSample() {
        return null;
    }

    public int getIndex() {
        return 0;
    }

    public static Object getTimeStamp() {
        return null;
    }

}
