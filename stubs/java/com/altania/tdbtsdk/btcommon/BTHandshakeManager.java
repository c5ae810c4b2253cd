package com.altania.tdbtsdk.btcommon;

public class BTHandshakeManager {
    public static boolean checkTimeOutInfo(android.content.Context context, int value1, byte[] bytes2) {
        return false;
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand getBTDeviceProductType(int value, int value1) {
        return null;
    }

    public static java.util.List<Integer> getBtUnsupportServiceIDList() {
        return null;
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand getDulChannelCommand(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo) {
        return null;
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand getHUIDCommand(String text) {
        return null;
    }

    public static boolean isSupportedCommand(int value, int value1, byte[] bytes2) {
        return false;
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand requestAutoDetectSwitchStatusAndWorkMode() {
        return null;
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand requestBindBTDevice(android.content.Context context, Object data1, com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo2, boolean enable3) {
        return null;
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand requestConnectSuccess() {
        return null;
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand requestDeviceCapabilityHet() {
        return null;
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand requestReverseDeviceCapabilityHet() {
        return null;
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand requestSmartWatchGuideSettings(String text) {
        return null;
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand requestSupportedActivityType() {
        return null;
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand requestSupportedGoldCard() {
        return null;
    }

    public static com.altania.tdbtsdk.btdatatype.datatype.BTDeviceCommand requestSupportedNotificationType() {
        return null;
    }

    public static boolean[] resolveAutoDetectSwitchStatusAndWorkMode(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] bytes1) {
        return null;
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
        return null;
    }

}
