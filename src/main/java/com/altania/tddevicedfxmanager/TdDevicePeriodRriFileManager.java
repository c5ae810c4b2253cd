package com.altania.tddevicedfxmanager;

public class TdDevicePeriodRriFileManager {
    private static TdDevicePeriodRriFileManager sInstance;

    public static synchronized TdDevicePeriodRriFileManager getInstance() {
        if (sInstance == null) {
            sInstance = new TdDevicePeriodRriFileManager();
        }
        return sInstance;
    }

    public static void getStressData(Object data, Object data1, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback2) {
        
    }

}
