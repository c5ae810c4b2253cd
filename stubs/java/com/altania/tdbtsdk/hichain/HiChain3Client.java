package com.altania.tdbtsdk.hichain;

public class HiChain3Client {
    private static com.altania.tdbtsdk.btdatatype.callback.IBTDeviceStateCallback btDeviceStateCallBack;

    public static void setBtDeviceStateCallBack(com.altania.tdbtsdk.btdatatype.callback.IBTDeviceStateCallback iBTDeviceStateCallback) {
        btDeviceStateCallBack = iBTDeviceStateCallback;
    }

}
