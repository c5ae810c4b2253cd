package com.altania.tdcommonfilemgr;

public class TdCommonFileMgr {
    public void destroy() {
        
    }

    public static com.altania.tdcommonfilemgr.TdCommonFileMgr getInstance() {
        return null;
    }

    public void startTransfer(String text, String text1, String text2, int value3, com.altania.tdservicesmgr.IOTAResultAIDLCallback iOTAResultAIDLCallback4) {
        
    }

    public void stopTransferFile(String text, String text1, int value2, com.altania.tdservicesmgr.IBaseCallback iBaseCallback3) {
        
    }

}
