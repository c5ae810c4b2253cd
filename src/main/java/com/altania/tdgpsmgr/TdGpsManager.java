/*
 * Answers GPS data requests by passing the callback the code from TdCallbackUtil.deviceResult
 * together with its ErrorConstants message; getInstance lazily makes one shared instance.
 */
package com.altania.tdgpsmgr;

import com.altania.wear.utils.TdCallbackUtil;
import com.altania.tdcommonmodel.constants.ErrorConstants;

public class TdGpsManager {
    private static TdGpsManager sInstance;

    /**
     * Calls back at once on the calling thread; the type and the time range don't change the
     * reply.
     */
    public static void getGpsData(int type, long startTime, long endTime, com.altania.tdbasemgr.IBaseResponseCallback callback) {
        int result = TdCallbackUtil.deviceResult();
        callback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

    public static synchronized TdGpsManager getInstance() {
        if (sInstance == null) {
            sInstance = new TdGpsManager();
        }
        return sInstance;
    }

}
