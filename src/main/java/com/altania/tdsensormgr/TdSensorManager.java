package com.altania.tdsensormgr;

public class TdSensorManager {
    private static TdSensorManager sInstance;

    public static synchronized TdSensorManager getInstance() {
        if (sInstance == null) {
            sInstance = new TdSensorManager();
        }
        return sInstance;
    }

    public static void registerKitAccelerationCallback(String text, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback1) {
        
    }

    public static void registerKitBarometricPressureCallback(String text, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback1) {
        
    }

    public static void registerKitGyroCallback(String text, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback1) {
        
    }

    public static void setSwitchAccelerationClosed(com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback, String text1) {
        
    }

    public static void setSwitchAccelerationOpen(int value, int value1, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback2, String text3) {
        
    }

    public static void setSwitchBarometricPressureClosed(com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback, String text1) {
        
    }

    public static void setSwitchBarometricPressureOpen(int value, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback1, String text2) {
        
    }

    public static void setSwitchGyroClosed(com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback, String text1) {
        
    }

    public static void setSwitchGyroOpen(int value, int value1, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback2, String text3) {
        
    }

    public static void unregisterKitAccelerationCallback(String text) {
        
    }

    public static void unregisterKitBarometricPressureCallback(String text) {
        
    }

    public static void unregisterKitGyroCallback(String text) {
        
    }

}
