package com.altania.tdbtsdk.btdatatype.constant;

/**
 * Stand-in for the watch Bluetooth SDK (vendor SDK, not served): the last connection error of the watch link.
 */
public class ConnectErrorCode {
    private static int errorCode;

    public static int getErrorCode() {
        return 0;
    }

    public static void setErrorCode(int value) {
        errorCode = value;
    }

}
