/*
 * Listener for failure, progress and success events, each carrying an int and a string.
 */
package com.altania.tddevicedfxmanager.callback;

public interface DeviceDfxBaseResponseCallback {
    void onFailure(int value, String text1);

    void onProgress(int value, String text1);

    void onSuccess(int value, String text1);

}
