package com.altania.tdservicesmgr.remote;

import com.altania.wear.utils.TdCallbackUtil;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdlogsmodel.TdLogUtil;

public class TdGenericMsgPushManager implements com.altania.tdservicesmgr.remote.parser.ParserInterface {
    private static TdGenericMsgPushManager sInstance;

    public static synchronized TdGenericMsgPushManager getInstance() {
        if (sInstance == null) {
            sInstance = new TdGenericMsgPushManager();
        }
        return sInstance;
    }

    public static void sendGenericMsgPush(String text, com.altania.wear.TdDataReadOption tdDataReadOption1, String text2, com.altania.wear.IBaseCommonCallback iBaseCommonCallback3) {
        int result = TdCallbackUtil.deviceResult();
        iBaseCommonCallback3.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

    public static void sendSingleBloodMeasure(String text, String text1, com.altania.wear.IBaseCommonCallback iBaseCommonCallback2) {
        int result = TdCallbackUtil.deviceResult();
        iBaseCommonCallback2.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }


    @Override
    public void getResult(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] data) {
        com.altania.tdlogsmodel.TdLogUtil.i("TdGenericMsgPushManager", "getResult ", com.altania.tdcommonmodel.HEXUtils.byteToHex(data));
    }
}
