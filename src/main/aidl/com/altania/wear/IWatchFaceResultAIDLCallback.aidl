package com.altania.wear;


interface IWatchFaceResultAIDLCallback {
    void onFileRespond(int value);
    void onFileTransferState(int value);
    void onResult(int errorCode, String message);
    void onUpgradeFailed(int value, String text1);
}
