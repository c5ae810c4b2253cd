package com.altania.filetransfertaskmanager;

public class TdFileTransferTaskManager {
    public static com.altania.filetransfertaskmanager.TdFileTransferTaskManager getInstance() {
        return null;
    }

}
