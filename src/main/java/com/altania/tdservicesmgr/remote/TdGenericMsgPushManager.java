/*
 * Singleton parser with two static requests. Each request answers its callback synchronously with
 * the code from TdCallbackUtil.deviceResult and the matching Bluetooth error text. Device replies
 * reaching getResult are only logged as hex.
 */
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

    public static void sendGenericMsgPush(String text, com.altania.wear.TdDataReadOption option, String callbackId, com.altania.wear.IBaseCommonCallback callback) {
        // The callback runs on the caller's thread before this method returns, and a null callback
        // throws NullPointerException.
        int result = TdCallbackUtil.deviceResult();
        callback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

    public static void sendSingleBloodMeasure(String callbackId, String brandInfo, com.altania.wear.IBaseCommonCallback callback) {
        // Same pattern as sendGenericMsgPush: the code comes from deviceResult and the text from
        // ErrorConstants for that code.
        int result = TdCallbackUtil.deviceResult();
        callback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }


    @Override
    public void getResult(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] data) {
        com.altania.tdlogsmodel.TdLogUtil.i("TdGenericMsgPushManager", "getResult ", com.altania.tdcommonmodel.HEXUtils.byteToHex(data));
    }
}
