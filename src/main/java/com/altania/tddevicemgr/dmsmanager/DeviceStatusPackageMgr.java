package com.altania.tddevicemgr.dmsmanager;

public class DeviceStatusPackageMgr {
    public static String getBtVersion(String text) {
        return null;
    }

    public static com.altania.tdcommonmodel.datatypes.DeviceCapability getDeviceCapability(String text) {
        return null;
    }

    public static String getDeviceCertModel(String text) {
        return null;
    }

    public static int getDeviceConnectState(String text) {
        return 0;
    }

    public static String getDeviceModel(String text) {
        return null;
    }

    public static String getDeviceName(String text) {
        return null;
    }

    public static String getDeviceSoftVersion(String text) {
        return null;
    }

    public static String getDeviceVersion(String text) {
        return null;
    }

    public static boolean getHandShakeStatus(String text) {
        return false;
    }

    public static String getHiLinkDeviceId(String text) {
        return null;
    }

    public static String getManufactureInfo(String text) {
        return null;
    }

    public static boolean getOtaStatus(String text) {
        return false;
    }

    public static String getPhdDeviceUdid(String text) {
        return null;
    }

    public static int getProductType(String text) {
        return 0;
    }

    public static String getUuid(String text) {
        return null;
    }

    public static boolean isSupportDulChannel(String text) {
        return false;
    }

    public static boolean isSupportEcg(String text) {
        return false;
    }

    public static boolean isSupportEmotional(String text) {
        return false;
    }

    public static void updateBtVersion(String text, String text1) {
        
    }

    public static void updateDeviceCapability(String text, com.altania.tdcommonmodel.datatypes.DeviceCapability deviceCapability1) {
        
    }

    public static void updateDeviceCertModel(String text, String text1) {
        
    }

    public static void updateDeviceConnectState(String text, int value1) {
        
    }

    public static void updateDeviceIdentify(String text, String text1) {
        
    }

    public static void updateDeviceModel(String text, String text1) {
        
    }

    public static void updateDeviceName(String text, String text1) {
        
    }

    public static void updateDeviceSoftVersion(String text, String text1) {
        
    }

    public static void updateDeviceVersion(String text, String text1) {
        
    }

    public static void updateHandshakeStatus(String text, boolean enable1) {
        
    }

    public static void updateHiLinkDeviceId(String text, String text1) {
        
    }

    public static void updateManufactureInfo(String text, String text1) {
        
    }

    public static void updateOtaStatus(String text, boolean enable1) {
        
    }

    public static void updateProductType(String text, int value1) {
        
    }

}
