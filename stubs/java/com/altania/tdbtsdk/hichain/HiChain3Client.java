package com.altania.tdbtsdk.hichain;

/**
 * Stand-in for the watch Bluetooth SDK (vendor SDK, not served): the pairing-authentication client of the watch link.
 */
public class HiChain3Client {
    private static com.altania.tdbtsdk.btdatatype.callback.IBTDeviceStateCallback btDeviceStateCallBack;

    public static void setBtDeviceStateCallBack(com.altania.tdbtsdk.btdatatype.callback.IBTDeviceStateCallback iBTDeviceStateCallback) {
        btDeviceStateCallBack = iBTDeviceStateCallback;
    }

}
