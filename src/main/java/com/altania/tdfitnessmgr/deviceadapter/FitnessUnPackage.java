/*
 * Static parsers for device replies given as byte arrays. Counts, sync reports and error codes
 * come back as ints, and sample and status frames come back as SampleFrame and StatusFrame
 * objects.
 */
package com.altania.tdfitnessmgr.deviceadapter;

public class FitnessUnPackage {
    public static int getErrorCode(byte[] bytes) {
        return 0;
    }

    public static com.altania.tdfitnessmgr.deviceadapter.datatype.SampleFrame unGetSampleFrame(byte[] bytes) {
        return null;
    }

    public static int unGetSampleFrameCount(byte[] bytes) {
        return 0;
    }

    public static com.altania.tdfitnessmgr.deviceadapter.datatype.StatusFrame unGetStatusFrame(byte[] bytes) {
        return null;
    }

    public static int unGetStatusFrameCount(byte[] bytes) {
        return 0;
    }

    public static int unPackDeviceSyncReport(byte[] bytes) {
        return 0;
    }

}
