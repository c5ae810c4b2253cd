package com.altania.wear;


interface IWatchFaceResultAIDLCallback {
    void onFileRespond(int value);
    void onFileTransferState(int value);
    void onResult(int value, String data1);
    void onUpgradeFailed(int value, String text1);
}
