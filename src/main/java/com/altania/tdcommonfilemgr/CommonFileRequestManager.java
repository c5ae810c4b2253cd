package com.altania.tdcommonfilemgr;

public class CommonFileRequestManager {
    public void destroy() {
        
    }

    public static com.altania.tdcommonfilemgr.CommonFileRequestManager getInstance() {
        return null;
    }

    public static void removeCachesByNameType(String text, int value1) {
        
    }

    public void startRequestDictFileWithTime(String text, int value1, int value2, long time3, long time4, com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback iTransferSleepAndDFXFileCallback5) {
        
    }

    public void startRequestFile(String text, int value1, boolean enable2, com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback iTransferSleepAndDFXFileCallback3) {
        
    }

    public void startRequestFileWithTime(String text, int value1, int value2, int value3, com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback iTransferSleepAndDFXFileCallback4) {
        
    }

    public void stopRequestFile(String text, int value1, com.altania.tdservicesmgr.IBaseCallback iBaseCallback2) {
        
    }

}
