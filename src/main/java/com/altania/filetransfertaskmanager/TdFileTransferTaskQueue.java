package com.altania.filetransfertaskmanager;

public class TdFileTransferTaskQueue {
    private static TdFileTransferTaskQueue sInstance;

    public static void getFile(com.altania.tdcommonmodel.datatypes.TransferFileInfo transferFileInfo, com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback iTransferSleepAndDFXFileCallback1) {
        
    }

    public static synchronized TdFileTransferTaskQueue getInstance() {
        if (sInstance == null) {
            sInstance = new TdFileTransferTaskQueue();
        }
        return sInstance;
    }

}
