package com.altania.tdservicesmgr.remote;

public class TdGenericMsgPushManager {
    public static com.altania.tdservicesmgr.remote.TdGenericMsgPushManager getInstance() {
        return null;
    }

    public static void sendGenericMsgPush(String text, com.altania.wear.TdDataReadOption tdDataReadOption1, String text2, com.altania.wear.IBaseCommonCallback iBaseCommonCallback3) {
        
    }

    public static void sendSingleBloodMeasure(String text, String text1, com.altania.wear.IBaseCommonCallback iBaseCommonCallback2) {
        
    }

}
