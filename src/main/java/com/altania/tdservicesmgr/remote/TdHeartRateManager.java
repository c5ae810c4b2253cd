package com.altania.tdservicesmgr.remote;

import com.altania.wear.utils.TdCallbackUtil;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdlogsmodel.TdLogUtil;

public class TdHeartRateManager implements com.altania.tdservicesmgr.remote.parser.ParserInterface {
    private static final java.util.Map<String, Object> KIT_CALLBACKS = new java.util.concurrent.ConcurrentHashMap<>();
    private static TdHeartRateManager sInstance;

    public static synchronized TdHeartRateManager getInstance() {
        if (sInstance == null) {
            sInstance = new TdHeartRateManager();
        }
        return sInstance;
    }

    public static void registerKitBloodOxygenCallback(String text, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback1) {
        KIT_CALLBACKS.put("KitBloodOxygenCallback" + text, iBaseResponseCallback1);
    }

    public static void registerKitHeartRateCallback(String text, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback1) {
        KIT_CALLBACKS.put("KitHeartRateCallback" + text, iBaseResponseCallback1);
    }

    public static void registerKitPPGCallback(String text, com.altania.wear.IBaseCommonCallback iBaseCommonCallback1) {
        KIT_CALLBACKS.put("KitPPGCallback" + text, iBaseCommonCallback1);
    }

    public static void registerKitRriCallback(String text, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback1) {
        KIT_CALLBACKS.put("KitRriCallback" + text, iBaseResponseCallback1);
    }

    public static void remindSwitchHeartRateForKit(int value, int value1, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback2, String text3) {
        int result = TdCallbackUtil.deviceResult();
        iBaseResponseCallback2.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

    public static void unregisterKitBloodOxygenCallback(String text) {
        KIT_CALLBACKS.remove("KitBloodOxygenCallback" + text);
    }

    public static void unregisterKitHeartRateCallback(String text) {
        KIT_CALLBACKS.remove("KitHeartRateCallback" + text);
    }

    public static void unregisterKitPPGCallback(String text) {
        KIT_CALLBACKS.remove("KitPPGCallback" + text);
    }

    public static void unregisterKitRriCallback(String text) {
        KIT_CALLBACKS.remove("KitRriCallback" + text);
    }


    @Override
    public void getResult(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] data) {
        com.altania.tdlogsmodel.TdLogUtil.i("TdHeartRateManager", "getResult ", com.altania.tdcommonmodel.HEXUtils.byteToHex(data));
    }
}
