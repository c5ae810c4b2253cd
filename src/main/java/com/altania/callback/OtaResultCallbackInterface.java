package com.altania.callback;

public interface OtaResultCallbackInterface {
    void onFileRespond(String text, int value1);

    void onFileTransferState(String text, int value1);

    void onUpgradeFailed(String text, int value1, String text2);

}
