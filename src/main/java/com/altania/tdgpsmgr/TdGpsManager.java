package com.altania.tdgpsmgr;

public class TdGpsManager {
    private static TdGpsManager sInstance;

    public static void getGpsData(int value, long time1, long time2, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback3) {
        
    }

    public static synchronized TdGpsManager getInstance() {
        if (sInstance == null) {
            sInstance = new TdGpsManager();
        }
        return sInstance;
    }

}
