/*
 * Callbacks RtkOtaBridge makes: readiness before transfer, then progress, process state and
 * errors.
 */
package uts.sdk.modules.x3Ota;

public interface RtkDfuListener {
    void onReady();

    void onProgress(int progress);

    void onProcessState(int state);

    void onError(int type, int code);
}
