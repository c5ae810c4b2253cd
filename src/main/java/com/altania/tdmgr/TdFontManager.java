/*
 * setLanguageAndUnit answers at once by passing its callback the code from
 * TdCallbackUtil.deviceResult and the matching ErrorConstants message. As a ParserInterface, the
 * class logs each device reply as hex. getInstance lazily makes one shared instance, and the
 * language read by getLanguage is held in a static field.
 */
package com.altania.tdmgr;

import com.altania.wear.utils.TdCallbackUtil;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdlogsmodel.TdLogUtil;

public class TdFontManager implements com.altania.tdservicesmgr.remote.parser.ParserInterface {
    private static Object language;

    private static TdFontManager sInstance;

    public static synchronized TdFontManager getInstance() {
        if (sInstance == null) {
            sInstance = new TdFontManager();
        }
        return sInstance;
    }

    public static Object getLanguage() {
        return language;
    }

    /**
     * deviceId, data1 and value2 don't change the reply, and the callback runs on the caller's
     * thread, so a null callback throws NullPointerException.
     */
    public static void setLanguageAndUnit(String deviceId, Object data1, int value2, com.altania.tdbasemgr.IBaseResponseCallback callback) {
        int result = TdCallbackUtil.deviceResult();
        callback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }


    @Override
    public void getResult(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] data) {
        com.altania.tdlogsmodel.TdLogUtil.i("TdFontManager", "getResult ", com.altania.tdcommonmodel.HEXUtils.byteToHex(data));
    }
}
