package com.huawei.unitedevice.callback;

/**
 * TransferResultCallback
 */
public interface TransferResultCallback {
    /**
     * On transferFile state.
     **/
    void onFileTransferState(int state);

    /**
     * On File respond response.
     **/
    void onFileRespond(int response);

    /**
     * On Transfer Failed.
     *
     * @param errorCode   int.
     * @param packageName String.
     **/
    void onTransferFailed(int errorCode, String packageName);
}
