package com.altania.tdservicesmgr;


interface IOTAResultAIDLCallback {
    void onFileRespond(String version, int result);
    void onFileTransferState(String version, int state);
    void onUpgradeFailed(String version, int errorCode, String message);
}
