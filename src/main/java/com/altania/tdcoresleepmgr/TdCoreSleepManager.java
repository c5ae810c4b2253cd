/*
 * Lazily created singleton whose sleep-result request answers the given callback at once, on the
 * caller's thread, with the code from TdCallbackUtil.deviceResult() and the ErrorConstants message
 * for that code.
 */
package com.altania.tdcoresleepmgr;

import com.altania.wear.utils.TdCallbackUtil;
import com.altania.tdcommonmodel.constants.ErrorConstants;

public class TdCoreSleepManager {
    private static TdCoreSleepManager sInstance;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized TdCoreSleepManager getInstance() {
        if (sInstance == null) {
            sInstance = new TdCoreSleepManager();
        }
        return sInstance;
    }

    public static void processCoreSleepData(int value, java.util.ArrayList arrayList1, java.util.ArrayList arrayList2) {
        
    }

    public static void startGetCoreSleepResult(long startTime, long endTime, int type, int sortType, com.altania.tdbasemgr.IBaseResponseCallback callback) {
        int result = TdCallbackUtil.deviceResult();
        callback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

}
