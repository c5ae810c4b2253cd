package com.altania.tdbtsdk.btcommon;

/**
 * Stand-in for the watch Bluetooth SDK (vendor SDK, not served): the capability parser of the watch link protocol.
 */
public class ParseDeviceCapability {
    public static void handleV2ProtocolOtherCapability(int value, com.altania.tdcommonmodel.datatypes.DeviceCapability deviceCapability1) {
        
    }

}
