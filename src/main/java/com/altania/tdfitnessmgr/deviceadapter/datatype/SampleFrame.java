/*
 * Holds one sample frame's index and its list of SamplePoint readings, as FitnessUnPackage returns
 * them, read only through getters.
 */
package com.altania.tdfitnessmgr.deviceadapter.datatype;

public class SampleFrame {
    private java.util.List<SamplePoint> dataRawSample;
    private int index;
    private static Object timeStamp;

    public java.util.List<SamplePoint> getDataRawSample() {
        return dataRawSample;
    }

    public int getIndex() {
        return index;
    }

    public static Object getTimeStamp() {
        return timeStamp;
    }

}
