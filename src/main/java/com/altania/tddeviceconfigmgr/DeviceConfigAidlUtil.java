package com.altania.tddeviceconfigmgr;

public class DeviceConfigAidlUtil {
    private static DeviceConfigAidlUtil sInstance;

    public com.altania.tdcommonmodel.datatypes.DeviceCapability capabilityNegotiation() {
        return null;
    }

    public void commonTransferFile(String text, String text1, int value2, com.altania.tdservicesmgr.IOTAResultAIDLCallback iOTAResultAIDLCallback3) {
        
    }

    public com.altania.tdcommonmodel.datatypes.DeviceInfo getConnectAw70DeviceInfo() {
        return null;
    }

    public com.altania.tdcommonmodel.datatypes.DeviceInfo getConnectDeviceInfo() {
        return null;
    }

    public com.altania.tdcommonmodel.datatypes.DeviceInfo getCurrentDeviceInfo() {
        return null;
    }

    public java.util.Map getDeviceCapabilityMap() {
        return null;
    }

    public void getFile(com.altania.tdcommonmodel.datatypes.TransferFileInfo transferFileInfo, com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback iTransferSleepAndDFXFileCallback1) {
        
    }

    public static synchronized DeviceConfigAidlUtil getInstance() {
        if (sInstance == null) {
            sInstance = new DeviceConfigAidlUtil();
        }
        return sInstance;
    }

    public void sendDeviceData(com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand deviceCommand) {
        
    }

    public void startRequestDictFileWithTime(String text, int value1, int value2, long time3, long time4, com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback iTransferSleepAndDFXFileCallback5) {
        
    }

    public void startRequestFile(String text, int value1, boolean enable2, com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback iTransferSleepAndDFXFileCallback3) {
        
    }

    public void startRequestFileWithTime(String text, int value1, int value2, int value3, com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback iTransferSleepAndDFXFileCallback4) {
        
    }

}
