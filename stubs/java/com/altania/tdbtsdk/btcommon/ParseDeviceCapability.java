package com.altania.tdbtsdk.btcommon;

public class ParseDeviceCapability {
    public static void handleV2ProtocolOtherCapability(int value, com.altania.tdcommonmodel.datatypes.DeviceCapability deviceCapability1) {
        
    }

}
