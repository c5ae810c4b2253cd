package com.huawei.hwstressmgr;

/**
 * Stand-in for Huawei's native stress-calibration algorithm library, which is not available here:
 * it gives no result, so callers fall back to their own default.
 */
public class PressureCalibrate {
    private static final PressureCalibrate INSTANCE = new PressureCalibrate();

    public static PressureCalibrate getInstance() {
        return INSTANCE;
    }

    public float[] libPressureCalibrate(float[] calibData, int signalTime, int rriDataLength, int[] rriData,
        int[] sqiData) {
        return null;
    }
}
