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

    public static void getStressData(Object data, Object data1, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback2) {
        int result = TdCallbackUtil.deviceResult();
        iBaseResponseCallback2.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

}
