package com.altania.tdservicesmgr.remote;

public class TdHeartRateManager implements com.altania.tdservicesmgr.remote.parser.ParserInterface {
    private static TdHeartRateManager sInstance;

    public static synchronized TdHeartRateManager getInstance() {
        if (sInstance == null) {
            sInstance = new TdHeartRateManager();
        }
        return sInstance;
    }

    public static void registerKitBloodOxygenCallback(String text, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback1) {
        
    }

    public static void registerKitHeartRateCallback(String text, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback1) {
        
    }

    public static void registerKitPPGCallback(String text, com.altania.wear.IBaseCommonCallback iBaseCommonCallback1) {
        
    }

    public static void registerKitRriCallback(String text, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback1) {
        
    }

    public static void remindSwitchHeartRateForKit(int value, int value1, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback2, String text3) {
        
    }

    public static void unregisterKitBloodOxygenCallback(String text) {
        
    }

    public static void unregisterKitHeartRateCallback(String text) {
        
    }

    public static void unregisterKitPPGCallback(String text) {
        
    }

    public static void unregisterKitRriCallback(String text) {
        
    }


    @Override
    public void getResult(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] data) {
        com.altania.tdlogsmodel.TdLogUtil.i("TdHeartRateManager", "getResult ", com.altania.tdcommonmodel.HEXUtils.byteToHex(data));
    }
}
