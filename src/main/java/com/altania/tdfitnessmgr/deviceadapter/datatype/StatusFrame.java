/*
 * A status frame as FitnessUnPackage returns it: a timestamp and a list of StatusPoint entries,
 * both read only through getters.
 */
package com.altania.tdfitnessmgr.deviceadapter.datatype;

public class StatusFrame {
    private static java.util.List<com.altania.tdfitnessmgr.deviceadapter.datatype.StatusPoint> dataRawStatus;
    private Object timeStamp;

    public static java.util.List<com.altania.tdfitnessmgr.deviceadapter.datatype.StatusPoint> getDataRawStatus() {
        return dataRawStatus;
    }

    public Object getTimeStamp() {
        return timeStamp;
    }

}
