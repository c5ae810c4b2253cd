package com.altania.tdcommonfilemgr;

public class CommonFileSendManager {
    private static CommonFileSendManager sInstance;

    public static synchronized CommonFileSendManager getInstance() {
        if (sInstance == null) {
            sInstance = new CommonFileSendManager();
        }
        return sInstance;
    }

    public static void sendConfigFileToDev(String text, String text1, String text2, com.altania.wear.IBaseCommonCallback iBaseCommonCallback3) {
        
    }

    public static void sendFileToDevice(String text, String text1, String text2, com.altania.wear.IBaseCommonCallback iBaseCommonCallback3) {
        
    }

}
