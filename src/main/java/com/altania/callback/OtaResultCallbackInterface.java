/*
 * Callback reporting, per identify string, an OTA file check result, a transfer percentage or a
 * failure.
 */
package com.altania.callback;

public interface OtaResultCallbackInterface {
    void onFileRespond(String identify, int checkResult);

    void onFileTransferState(String identify, int percentage);

    void onUpgradeFailed(String identify, int errorCode, String errorMessage);

}
