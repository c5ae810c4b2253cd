package com.altania.tdbtsdk.btdatatype.constant;

public class ConnectErrorCode {
    private static int errorCode;

    public static int getErrorCode() {
        return 0;
    }

    public static void setErrorCode(int value) {
        errorCode = value;
    }

}
