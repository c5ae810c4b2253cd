package com.altania.tddevicemgr.dmsmanager;

public class TdDevicePartMgr {
    public int adapterProductType(int value, String text1, java.util.concurrent.CopyOnWriteArrayList copyOnWriteArrayList2) {
        return 0;
    }

    public void clearAutoRemoveDeviceInfo() {
        
    }

    public boolean connectDeny(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, java.util.concurrent.CopyOnWriteArrayList copyOnWriteArrayList1) {
        return false;
    }

    public Object createDeviceInfo(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo) {
        return null;
    }

    public void destroy() {
        
    }

    public java.util.List findWantedSwitchDevice(java.util.concurrent.CopyOnWriteArrayList copyOnWriteArrayList) {
        return null;
    }

    public java.util.List getActiveDevicesIndex(java.util.concurrent.CopyOnWriteArrayList copyOnWriteArrayList) {
        return null;
    }

    public java.util.List getConnectedDevicesIndex(java.util.concurrent.CopyOnWriteArrayList copyOnWriteArrayList) {
        return null;
    }

    public int getDeviceInfoByIdentify(String text, java.util.concurrent.CopyOnWriteArrayList copyOnWriteArrayList1) {
        return 0;
    }

    public static com.altania.tddevicemgr.dmsmanager.TdDevicePartMgr getInstance() {
        return null;
    }

    public void handleGetGoldCard(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] bytes1) {
        
    }

    public void handleGetProductTypeContent(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] bytes1, org.json.JSONObject jSONObject2, int value3, java.util.concurrent.CopyOnWriteArrayList copyOnWriteArrayList4) {
        
    }

    public void handleGetServiceIdListInfo(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] bytes1, java.util.concurrent.CopyOnWriteArrayList copyOnWriteArrayList2) {
        
    }

    public void handleSameTypeDevice(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, java.util.concurrent.CopyOnWriteArrayList copyOnWriteArrayList1) {
        
    }

    public void handleSetDeviceTime(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] bytes1, java.util.concurrent.CopyOnWriteArrayList copyOnWriteArrayList2) {
        
    }

    public void handleSetSmartDeviceTime(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] bytes1, java.util.concurrent.CopyOnWriteArrayList copyOnWriteArrayList2) {
        
    }

    public boolean handlerSetTimeRetry(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] bytes1) {
        return false;
    }

    public static boolean isAlreadyUpdated(String text) {
        return false;
    }

    public boolean isAndroidWearDeviceConnected(java.util.concurrent.CopyOnWriteArrayList copyOnWriteArrayList) {
        return false;
    }

    public boolean isCheckActiveDevice(String text, java.util.concurrent.CopyOnWriteArrayList copyOnWriteArrayList1) {
        return false;
    }

    public boolean isNeedConnect(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, java.util.concurrent.CopyOnWriteArrayList copyOnWriteArrayList1) {
        return false;
    }

    public void processMemoryCheck(java.util.concurrent.CopyOnWriteArrayList copyOnWriteArrayList) {
        
    }

    public void refreshLeoProblemCapability(com.altania.tdcommonmodel.datatypes.DeviceCapability deviceCapability) {
        
    }

    public void reportConnectFail(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] bytes1, java.util.concurrent.CopyOnWriteArrayList copyOnWriteArrayList2) {
        
    }

    public void restoreAutoRemoveDeviceConnect(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, java.util.concurrent.CopyOnWriteArrayList copyOnWriteArrayList1) {
        
    }

    public void saveAutoRemoveDevice(String text) {
        
    }

    public void sendConnectBroadcastToEmui(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, java.util.concurrent.CopyOnWriteArrayList copyOnWriteArrayList1) {
        
    }

    public void sendDisconnectBroadcastToEmui(Object data) {
        
    }

    public void sendTimeSync(android.content.Intent intent, boolean enable1, java.util.concurrent.CopyOnWriteArrayList copyOnWriteArrayList2) {
        
    }

    public void sendTimeSyncToSmartWatch(android.content.Intent intent, boolean enable1, java.util.concurrent.CopyOnWriteArrayList copyOnWriteArrayList2) {
        
    }

    public void unPairBtDevices(java.util.concurrent.CopyOnWriteArrayList copyOnWriteArrayList) {
        
    }

    public void updateAndStopState(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo) {
        
    }

    public void updateIsSupportNotificationToNotificationFlagsDb(boolean enable) {
        
    }

}
