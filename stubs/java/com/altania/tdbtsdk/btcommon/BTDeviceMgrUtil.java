package com.altania.tdbtsdk.btcommon;

public class BTDeviceMgrUtil {
    private static BTDeviceMgrUtil sInstance;

    public void cancelBTDeviceDiscovery() {
        
    }

    public static synchronized BTDeviceMgrUtil getBTDeviceMgrUtilInstance() {
        if (sInstance == null) {
            sInstance = new BTDeviceMgrUtil();
        }
        return sInstance;
    }

    public int getBTSwitchState() {
        return 0;
    }

    public void initBluetoothProfile(android.content.Context context) {
        
    }

    public static String maskIdentify(Object data) {
        return null;
    }

    public void registerBTDeviceBondStateCallBack(com.altania.tdbtsdk.btdatatype.callback.IBTDeviceBondStateCallback iBTDeviceBondStateCallback) {
        
    }

    public static void restartHFPProfile(String text) {
        
    }

    public void startBTDeviceDiscovery(java.util.List list, int value1, com.altania.tdbtsdk.btdatatype.callback.IBTDeviceDiscoverCallback iBTDeviceDiscoverCallback2, boolean enable3) {
        
    }

}
