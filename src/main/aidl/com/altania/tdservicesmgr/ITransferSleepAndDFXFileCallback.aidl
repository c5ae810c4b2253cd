package com.altania.tdservicesmgr;


interface ITransferSleepAndDFXFileCallback {
    void onFailure(int value, String text1);
    void onProgress(int value, String text1);
    void onSuccess(int value, String text1, String text2);
}
