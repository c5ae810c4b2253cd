package com.altania.tdgpsmgr;

import com.altania.wear.utils.TdCallbackUtil;
import com.altania.tdcommonmodel.constants.ErrorConstants;

public class TdGpsManager {
    private static TdGpsManager sInstance;

    public static void getGpsData(int value, long time1, long time2, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback3) {
        int result = TdCallbackUtil.deviceResult();
        iBaseResponseCallback3.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

    public static synchronized TdGpsManager getInstance() {
        if (sInstance == null) {
            sInstance = new TdGpsManager();
        }
        return sInstance;
    }

}
