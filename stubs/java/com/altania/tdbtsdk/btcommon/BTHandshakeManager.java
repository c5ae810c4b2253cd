/*
 * Every method ignores its arguments: command builders each return a new default BTDeviceCommand,
 * checks and resolvers return false, the auto-detect resolver a two-element false array, the
 * product-type resolver an empty JSONObject and the unsupported-service list a new empty list, so
 * no DeviceCapability passed in is filled.
 */
package com.altania.tdbtsdk.btcommon;

/**
 * Stand-in for the watch Bluetooth SDK (vendor SDK, not served): the handshake commands of the watch link protocol; with no watch there is nothing to shake hands with, so the commands are empty and every reply resolves to unsupported.
 */
public class BTHandshakeManager {
    public static boolean checkTimeOutInfo(android.content.Context context, int value1, byte[] bytes2) {
        return false;
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand getBTDeviceProductType(int value, int value1) {
        return new com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand();
    }

    public static java.util.List<Integer> getBtUnsupportServiceIDList() {
        return new java.util.ArrayList<>();
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand getDulChannelCommand(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo) {
        return new com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand();
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand getHUIDCommand(String text) {
        return new com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand();
    }

    public static boolean isSupportedCommand(int value, int value1, byte[] bytes2) {
        return false;
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand requestAutoDetectSwitchStatusAndWorkMode() {
        return new com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand();
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand requestBindBTDevice(android.content.Context context, Object data1, com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo2, boolean enable3) {
        return new com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand();
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand requestConnectSuccess() {
        return new com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand();
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand requestDeviceCapabilityHet() {
        return new com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand();
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand requestReverseDeviceCapabilityHet() {
        return new com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand();
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand requestSmartWatchGuideSettings(String text) {
        return new com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand();
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand requestSupportedActivityType() {
        return new com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand();
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand requestSupportedGoldCard() {
        return new com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand();
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand requestSupportedNotificationType() {
        return new com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand();
    }

    public static boolean[] resolveAutoDetectSwitchStatusAndWorkMode(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] bytes1) {
        return new boolean[2];
    }

    public static boolean resolveBTDeviceCommandCapability(android.content.Context context, byte[] bytes1, com.altania.tdcommonmodel.datatypes.DeviceCapability deviceCapability2) {
        return false;
    }

    public static boolean resolveBTDeviceSupportedActivityType(byte[] bytes, com.altania.tdcommonmodel.datatypes.DeviceCapability deviceCapability1) {
        return false;
    }

    public static boolean resolveBTDeviceSupportedNotificationType(byte[] bytes, com.altania.tdcommonmodel.datatypes.DeviceCapability deviceCapability1) {
        return false;
    }

    public static org.json.JSONObject resolveDeviceProductType(android.content.Context context, byte[] bytes1) {
        return new org.json.JSONObject();
    }

}
