package com.altania.tddeviceconfigmgr;

import com.altania.wear.utils.TdCallbackUtil;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdlogsmodel.TdLogUtil;

public class DeviceConfigAidlUtil {
    private com.altania.tdcommonmodel.datatypes.DeviceInfo connectAw70DeviceInfo;
    private com.altania.tdcommonmodel.datatypes.DeviceInfo connectDeviceInfo;
    private com.altania.tdcommonmodel.datatypes.DeviceInfo currentDeviceInfo;
    private java.util.Map deviceCapabilityMap;

    private static DeviceConfigAidlUtil sInstance;

    public com.altania.tdcommonmodel.datatypes.DeviceCapability capabilityNegotiation() {
        return null;
    }

    public void commonTransferFile(String text, String text1, int value2, com.altania.tdservicesmgr.IOTAResultAIDLCallback iOTAResultAIDLCallback3) {
        int result = TdCallbackUtil.deviceResult();
        try {
            iOTAResultAIDLCallback3.onUpgradeFailed("", result, ErrorConstants.getBTErrMsgByCode(result));
        } catch (android.os.RemoteException e) {
            TdLogUtil.e("DeviceConfigAidlUtil", "commonTransferFile RemoteException");
        }
    }

    public com.altania.tdcommonmodel.datatypes.DeviceInfo getConnectAw70DeviceInfo() {
        return connectAw70DeviceInfo;
    }

    public com.altania.tdcommonmodel.datatypes.DeviceInfo getConnectDeviceInfo() {
        return connectDeviceInfo;
    }

    public com.altania.tdcommonmodel.datatypes.DeviceInfo getCurrentDeviceInfo() {
        return currentDeviceInfo;
    }

    public java.util.Map getDeviceCapabilityMap() {
        return deviceCapabilityMap;
    }

    public void getFile(com.altania.tdcommonmodel.datatypes.TransferFileInfo transferFileInfo, com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback iTransferSleepAndDFXFileCallback1) {
        int result = TdCallbackUtil.deviceResult();
        try {
            iTransferSleepAndDFXFileCallback1.onFailure(result, ErrorConstants.getBTErrMsgByCode(result));
        } catch (android.os.RemoteException e) {
            TdLogUtil.e("DeviceConfigAidlUtil", "getFile RemoteException");
        }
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
        int result = TdCallbackUtil.deviceResult();
        try {
            iTransferSleepAndDFXFileCallback5.onFailure(result, ErrorConstants.getBTErrMsgByCode(result));
        } catch (android.os.RemoteException e) {
            TdLogUtil.e("DeviceConfigAidlUtil", "startRequestDictFileWithTime RemoteException");
        }
    }

    public void startRequestFile(String text, int value1, boolean enable2, com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback iTransferSleepAndDFXFileCallback3) {
        int result = TdCallbackUtil.deviceResult();
        try {
            iTransferSleepAndDFXFileCallback3.onFailure(result, ErrorConstants.getBTErrMsgByCode(result));
        } catch (android.os.RemoteException e) {
            TdLogUtil.e("DeviceConfigAidlUtil", "startRequestFile RemoteException");
        }
    }

    public void startRequestFileWithTime(String text, int value1, int value2, int value3, com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback iTransferSleepAndDFXFileCallback4) {
        int result = TdCallbackUtil.deviceResult();
        try {
            iTransferSleepAndDFXFileCallback4.onFailure(result, ErrorConstants.getBTErrMsgByCode(result));
        } catch (android.os.RemoteException e) {
            TdLogUtil.e("DeviceConfigAidlUtil", "startRequestFileWithTime RemoteException");
        }
    }

}
