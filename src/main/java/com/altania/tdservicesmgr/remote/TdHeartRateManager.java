/*
 * Keeps a static, thread-safe table of kit callbacks for blood oxygen, heart rate, PPG and RRI.
 * Each entry is keyed by a kind prefix joined to the caller's id, so one id can hold one callback
 * of each kind at the same time. Registering again with the same kind and id replaces the earlier
 * callback, and unregistering removes only that kind. getResult only logs device replies as hex.
 */
package com.altania.tdservicesmgr.remote;

import com.altania.wear.utils.TdCallbackUtil;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdlogsmodel.TdLogUtil;

public class TdHeartRateManager implements com.altania.tdservicesmgr.remote.parser.ParserInterface {
    /**
     * Values are typed Object because PPG callbacks are IBaseCommonCallback while the other kinds
     * are IBaseResponseCallback. ConcurrentHashMap rejects null values, so registering a null
     * callback throws NullPointerException.
     */
    private static final java.util.Map<String, Object> KIT_CALLBACKS = new java.util.concurrent.ConcurrentHashMap<>();
    private static TdHeartRateManager sInstance;

    public static synchronized TdHeartRateManager getInstance() {
        if (sInstance == null) {
            sInstance = new TdHeartRateManager();
        }
        return sInstance;
    }

    public static void registerKitBloodOxygenCallback(String callbackId, com.altania.tdbasemgr.IBaseResponseCallback callback) {
        // Example: id a1 is stored under KitBloodOxygenCallbacka1. A null id turns into the text
        // null inside the key instead of failing.
        KIT_CALLBACKS.put("KitBloodOxygenCallback" + callbackId, callback);
    }

    public static void registerKitHeartRateCallback(String callbackId, com.altania.tdbasemgr.IBaseResponseCallback callback) {
        KIT_CALLBACKS.put("KitHeartRateCallback" + callbackId, callback);
    }

    public static void registerKitPPGCallback(String callbackId, com.altania.wear.IBaseCommonCallback callback) {
        KIT_CALLBACKS.put("KitPPGCallback" + callbackId, callback);
    }

    public static void registerKitRriCallback(String callbackId, com.altania.tdbasemgr.IBaseResponseCallback callback) {
        KIT_CALLBACKS.put("KitRriCallback" + callbackId, callback);
    }

    public static void remindSwitchHeartRateForKit(int productId, int operatorType, com.altania.tdbasemgr.IBaseResponseCallback callback, String callbackId) {
        // Answers at once with deviceResult's code and its error text.
        int result = TdCallbackUtil.deviceResult();
        callback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

    public static void unregisterKitBloodOxygenCallback(String callbackId) {
        // Removing a key that was never registered does nothing.
        KIT_CALLBACKS.remove("KitBloodOxygenCallback" + callbackId);
    }

    public static void unregisterKitHeartRateCallback(String callbackId) {
        KIT_CALLBACKS.remove("KitHeartRateCallback" + callbackId);
    }

    public static void unregisterKitPPGCallback(String callbackId) {
        KIT_CALLBACKS.remove("KitPPGCallback" + callbackId);
    }

    public static void unregisterKitRriCallback(String callbackId) {
        KIT_CALLBACKS.remove("KitRriCallback" + callbackId);
    }


    @Override
    public void getResult(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] data) {
        com.altania.tdlogsmodel.TdLogUtil.i("TdHeartRateManager", "getResult ", com.altania.tdcommonmodel.HEXUtils.byteToHex(data));
    }
}
