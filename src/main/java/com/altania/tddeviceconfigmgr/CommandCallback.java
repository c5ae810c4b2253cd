package com.altania.tddeviceconfigmgr;

import com.altania.wear.utils.TdCallbackUtil;
import com.altania.tdcommonmodel.constants.ErrorConstants;

public interface CommandCallback {
    public static void addToCommandCallbackMap(int value, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback1) {
        int result = TdCallbackUtil.deviceResult();
        iBaseResponseCallback1.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

    public static void initCommandCallbackMap() {
        
    }

    public static void resetCommandCallbackMap() {
        
    }

}
