/*
 * Lazily created singleton. Its static sendCZWFile answers the callback's onResponse at once with
 * the code from TdCallbackUtil.deviceResult() and that code's ErrorConstants message.
 */
package com.altania.tdcommonfilemgr;

import com.altania.wear.utils.TdCallbackUtil;
import com.altania.tdcommonmodel.constants.ErrorConstants;

public class CaiZhiWuFileSendManager {
    private static CaiZhiWuFileSendManager sInstance;

    public static synchronized CaiZhiWuFileSendManager getInstance() {
        if (sInstance == null) {
            sInstance = new CaiZhiWuFileSendManager();
        }
        return sInstance;
    }

    public static void sendCZWFile(String text, String text1, String text2, com.altania.wear.IBaseCommonCallback callback) {
        int result = TdCallbackUtil.deviceResult();
        // The code is passed raw, not through getLocalCodeFromBTErrCode, so 100000 stays 100000.
        callback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

}
