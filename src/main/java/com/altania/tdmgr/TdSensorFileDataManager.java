/*
 * getHistorySensorData answers at once through an IBaseCommonCallback with the code from
 * TdCallbackUtil.deviceResult and its ErrorConstants message; getInstance lazily makes one shared
 * instance.
 */
package com.altania.tdmgr;

import com.altania.wear.utils.TdCallbackUtil;
import com.altania.tdcommonmodel.constants.ErrorConstants;

public class TdSensorFileDataManager {
    private static TdSensorFileDataManager sInstance;

    /**
     * None of the id, brand, value, time range or flag arguments change the reply, which arrives
     * before this method returns.
     */
    public static void getHistorySensorData(String callbackId, String brand, int value2, long startTime, long endTime, boolean enable5, boolean fileFlag, com.altania.wear.IBaseCommonCallback callback) {
        int result = TdCallbackUtil.deviceResult();
        callback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

    public static synchronized TdSensorFileDataManager getInstance() {
        if (sInstance == null) {
            sInstance = new TdSensorFileDataManager();
        }
        return sInstance;
    }

}
