/*
 * Keeps sensor callbacks in one concurrent map and answers sensor switch requests. Each register
 * call stores its callback under a key made of a sensor prefix plus the caller's id, and the
 * matching unregister call removes that key. The open and close calls for acceleration, barometric
 * pressure and gyro don't touch the map. Instead, each one calls the callback it is given at once
 * with the TdCallbackUtil.deviceResult code and its ErrorConstants message.
 */
package com.altania.tdsensormgr;

import com.altania.wear.utils.TdCallbackUtil;
import com.altania.tdcommonmodel.constants.ErrorConstants;

public class TdSensorManager {
    /**
     * A ConcurrentHashMap lets callers register and unregister from different threads. It rejects
     * null values, so registering a null callback throws NullPointerException. A gyro registration
     * with callbackId "7" is stored under "KitGyroCallback7".
     */
    private static final java.util.Map<String, Object> KIT_CALLBACKS = new java.util.concurrent.ConcurrentHashMap<>();
    private static TdSensorManager sInstance;

    public static synchronized TdSensorManager getInstance() {
        if (sInstance == null) {
            sInstance = new TdSensorManager();
        }
        return sInstance;
    }

    public static void registerKitAccelerationCallback(String callbackId, com.altania.tdbasemgr.IBaseResponseCallback callback) {
        // Registering again with the same id replaces the earlier callback. The prefix keeps ids
        // separate per sensor, so id "7" can hold one acceleration and one gyro callback at once.
        KIT_CALLBACKS.put("KitAccelerationCallback" + callbackId, callback);
    }

    public static void registerKitBarometricPressureCallback(String callbackId, com.altania.tdbasemgr.IBaseResponseCallback callback) {
        KIT_CALLBACKS.put("KitBarometricPressureCallback" + callbackId, callback);
    }

    public static void registerKitGyroCallback(String callbackId, com.altania.tdbasemgr.IBaseResponseCallback callback) {
        KIT_CALLBACKS.put("KitGyroCallback" + callbackId, callback);
    }

    /**
     * Replies through the callback passed in, which need not be the one registered for this
     * callbackId.
     */
    public static void setSwitchAccelerationClosed(com.altania.tdbasemgr.IBaseResponseCallback callback, String callbackId) {
        int result = TdCallbackUtil.deviceResult();
        callback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

    public static void setSwitchAccelerationOpen(int value, int value1, com.altania.tdbasemgr.IBaseResponseCallback callback, String callbackId) {
        int result = TdCallbackUtil.deviceResult();
        callback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

    public static void setSwitchBarometricPressureClosed(com.altania.tdbasemgr.IBaseResponseCallback callback, String callbackId) {
        int result = TdCallbackUtil.deviceResult();
        callback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

    public static void setSwitchBarometricPressureOpen(int value, com.altania.tdbasemgr.IBaseResponseCallback callback, String callbackId) {
        int result = TdCallbackUtil.deviceResult();
        callback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

    public static void setSwitchGyroClosed(com.altania.tdbasemgr.IBaseResponseCallback callback, String callbackId) {
        int result = TdCallbackUtil.deviceResult();
        callback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

    public static void setSwitchGyroOpen(int value, int value1, com.altania.tdbasemgr.IBaseResponseCallback callback, String callbackId) {
        int result = TdCallbackUtil.deviceResult();
        callback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

    public static void unregisterKitAccelerationCallback(String callbackId) {
        // Removing an id that was never registered, or was already removed, leaves the map
        // unchanged.
        KIT_CALLBACKS.remove("KitAccelerationCallback" + callbackId);
    }

    public static void unregisterKitBarometricPressureCallback(String callbackId) {
        KIT_CALLBACKS.remove("KitBarometricPressureCallback" + callbackId);
    }

    public static void unregisterKitGyroCallback(String callbackId) {
        KIT_CALLBACKS.remove("KitGyroCallback" + callbackId);
    }

}
