package com.altania.tdcommonfilemgr;

public class CaiZhiWuFileSendManager {
    private static CaiZhiWuFileSendManager sInstance;

    public static synchronized CaiZhiWuFileSendManager getInstance() {
        if (sInstance == null) {
            sInstance = new CaiZhiWuFileSendManager();
        }
        return sInstance;
    }

    public static void sendCZWFile(String text, String text1, String text2, com.altania.wear.IBaseCommonCallback iBaseCommonCallback3) {
        
    }

}
