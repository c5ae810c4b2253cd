package com.altania.tdservicesmgr.manager;

public class DataReceivedResponse {
    public static boolean responseDataReceived(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] bytes1) {
        return false;
    }

}
