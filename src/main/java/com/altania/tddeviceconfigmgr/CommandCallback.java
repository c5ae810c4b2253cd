/*
 * Interface with only static helpers; addToCommandCallbackMap answers the given callback at once
 * with the TdCallbackUtil.deviceResult() code and the ErrorConstants message for it.
 */
package com.altania.tddeviceconfigmgr;

import com.altania.wear.utils.TdCallbackUtil;
import com.altania.tdcommonmodel.constants.ErrorConstants;

public interface CommandCallback {
    public static void addToCommandCallbackMap(int value, com.altania.tdbasemgr.IBaseResponseCallback callback) {
        int result = TdCallbackUtil.deviceResult();
        callback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

    public static void initCommandCallbackMap() {
        
    }

    public static void resetCommandCallbackMap() {
        
    }

}
