package com.altania.tdfitnessmgr.deviceadapter.datatype;

public class StatusFrame {
    public static java.util.List<com.altania.tdfitnessmgr.deviceadapter.datatype.StatusPoint> getDataRawStatus() {
        return null;
    }

    public Object getTimeStamp() {
        return null;
    }

}
