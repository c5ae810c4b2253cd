/*
 * Lazily created singleton. Each of its two static send methods answers the callback at once
 * through onResponse, with the code from TdCallbackUtil.deviceResult() and that code's
 * ErrorConstants message.
 */
package com.altania.tdcommonfilemgr;

import com.altania.wear.utils.TdCallbackUtil;
import com.altania.tdcommonmodel.constants.ErrorConstants;

public class CommonFileSendManager {
    private static CommonFileSendManager sInstance;

    public static synchronized CommonFileSendManager getInstance() {
        if (sInstance == null) {
            sInstance = new CommonFileSendManager();
        }
        return sInstance;
    }

    public static void sendConfigFileToDev(String text, String text1, String text2, com.altania.wear.IBaseCommonCallback callback) {
        int result = TdCallbackUtil.deviceResult();
        // The code reaches the callback raw, unlike with
        // TdBaseManager.onResponseBaseCommonCallback, so 100000 arrives as 100000 with "SUCCESS".
        callback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

    public static void sendFileToDevice(String text, String text1, String text2, com.altania.wear.IBaseCommonCallback callback) {
        int result = TdCallbackUtil.deviceResult();
        callback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

}
