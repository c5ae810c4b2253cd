// A plain stand-in of the QN body-fat scale SDK (com.qn.device), written for this project: no
// scale is reachable here, so no advertisement is recognised and a connect reports an error.
package com.qn.device.constant;

public enum CheckStatus {
    OK(0),
    ERROR_NOT_QN_DEVICE(1),
    ERROR_NOT_CONNECTED(2);

    private final int code;

    CheckStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
