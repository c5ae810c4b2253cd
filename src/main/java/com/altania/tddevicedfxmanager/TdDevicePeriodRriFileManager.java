/*
 * Lazily created singleton; getStressData answers the callback at once, on the caller's thread,
 * with the TdCallbackUtil.deviceResult() code and the ErrorConstants message for it.
 */
package com.altania.tddevicedfxmanager;

import com.altania.wear.utils.TdCallbackUtil;
import com.altania.tdcommonmodel.constants.ErrorConstants;

public class TdDevicePeriodRriFileManager {
    private static TdDevicePeriodRriFileManager sInstance;

    public static synchronized TdDevicePeriodRriFileManager getInstance() {
        if (sInstance == null) {
            sInstance = new TdDevicePeriodRriFileManager();
        }
        return sInstance;
    }

    /**
     * Static, so it can be called without getInstance; start and end are typed Object, so any
     * value compiles.
     */
    public static void getStressData(Object startTime, Object endTime, com.altania.tdbasemgr.IBaseResponseCallback callback) {
        int result = TdCallbackUtil.deviceResult();
        callback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

}
