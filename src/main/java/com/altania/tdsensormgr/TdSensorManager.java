package com.altania.tdsensormgr;

import com.altania.wear.utils.TdCallbackUtil;
import com.altania.tdcommonmodel.constants.ErrorConstants;

public class TdSensorManager {
    private static final java.util.Map<String, Object> KIT_CALLBACKS = new java.util.concurrent.ConcurrentHashMap<>();
    private static TdSensorManager sInstance;

    public static synchronized TdSensorManager getInstance() {
        if (sInstance == null) {
            sInstance = new TdSensorManager();
        }
        return sInstance;
    }

    public static void registerKitAccelerationCallback(String text, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback1) {
        KIT_CALLBACKS.put("KitAccelerationCallback" + text, iBaseResponseCallback1);
    }

    public static void registerKitBarometricPressureCallback(String text, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback1) {
        KIT_CALLBACKS.put("KitBarometricPressureCallback" + text, iBaseResponseCallback1);
    }

    public static void registerKitGyroCallback(String text, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback1) {
        KIT_CALLBACKS.put("KitGyroCallback" + text, iBaseResponseCallback1);
    }

    public static void setSwitchAccelerationClosed(com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback, String text1) {
        int result = TdCallbackUtil.deviceResult();
        iBaseResponseCallback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

    public static void setSwitchAccelerationOpen(int value, int value1, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback2, String text3) {
        int result = TdCallbackUtil.deviceResult();
        iBaseResponseCallback2.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

    public static void setSwitchBarometricPressureClosed(com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback, String text1) {
        int result = TdCallbackUtil.deviceResult();
        iBaseResponseCallback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

    public static void setSwitchBarometricPressureOpen(int value, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback1, String text2) {
        int result = TdCallbackUtil.deviceResult();
        iBaseResponseCallback1.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

    public static void setSwitchGyroClosed(com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback, String text1) {
        int result = TdCallbackUtil.deviceResult();
        iBaseResponseCallback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

    public static void setSwitchGyroOpen(int value, int value1, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback2, String text3) {
        int result = TdCallbackUtil.deviceResult();
        iBaseResponseCallback2.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

    public static void unregisterKitAccelerationCallback(String text) {
        KIT_CALLBACKS.remove("KitAccelerationCallback" + text);
    }

    public static void unregisterKitBarometricPressureCallback(String text) {
        KIT_CALLBACKS.remove("KitBarometricPressureCallback" + text);
    }

    public static void unregisterKitGyroCallback(String text) {
        KIT_CALLBACKS.remove("KitGyroCallback" + text);
    }

}
