package com.altania.tdservicesmgr;


interface ITransferSleepAndDFXFileCallback {
    void onFailure(int errorCode, String errorMessage);
    void onProgress(int progress, String destPath);
    void onSuccess(int resultCode, String filePath, String requestId);
}
