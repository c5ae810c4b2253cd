// A plain stand-in of the Realtek (realsil) DFU SDK, written for this project: no device is
// reachable here, so an OTA session reaches "ready" and then fails to connect.
package com.realsil.sdk.dfu.model;

public class DfuProgressInfo {

    private int progress;

    public int getProgress() {
        return progress;
    }
}
