package com.altania.tdmgr;

import com.altania.wear.utils.TdCallbackUtil;
import com.altania.tdcommonmodel.constants.ErrorConstants;

public class TdSensorFileDataManager {
    private static TdSensorFileDataManager sInstance;

    public static void getHistorySensorData(String text, String text1, int value2, long time3, long time4, boolean enable5, boolean enable6, com.altania.wear.IBaseCommonCallback iBaseCommonCallback7) {
        int result = TdCallbackUtil.deviceResult();
        iBaseCommonCallback7.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

    public static synchronized TdSensorFileDataManager getInstance() {
        if (sInstance == null) {
            sInstance = new TdSensorFileDataManager();
        }
        return sInstance;
    }

}
