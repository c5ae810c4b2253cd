/*
 * Lazily created singleton for device configuration and file-transfer requests. Each transfer
 * request gets a result code from TdCallbackUtil.deviceResult() and turns it into a message with
 * ErrorConstants. It reports both through the callback's failure method before returning. The
 * device-info and capability getters return whatever the fields hold.
 */
package com.altania.tddeviceconfigmgr;

import com.altania.wear.utils.TdCallbackUtil;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdlogsmodel.TdLogUtil;

public class DeviceConfigAidlUtil {
    private com.altania.tdcommonmodel.datatypes.DeviceInfo connectAw70DeviceInfo;
    private com.altania.tdcommonmodel.datatypes.DeviceInfo connectDeviceInfo;
    private com.altania.tdcommonmodel.datatypes.DeviceInfo currentDeviceInfo;
    /**
     * Raw Map, so entries come back untyped and callers must cast them.
     */
    private java.util.Map deviceCapabilityMap;

    private static DeviceConfigAidlUtil sInstance;

    public com.altania.tdcommonmodel.datatypes.DeviceCapability capabilityNegotiation() {
        return null;
    }

    public void commonTransferFile(String linkPath, String devicePath, int type, com.altania.tdservicesmgr.IOTAResultAIDLCallback callback) {
        int result = TdCallbackUtil.deviceResult();
        try {
            // The failure goes to onUpgradeFailed with an empty string as its first argument, then
            // the code and its message.
            callback.onUpgradeFailed("", result, ErrorConstants.getBTErrMsgByCode(result));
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

    public void getFile(com.altania.tdcommonmodel.datatypes.TransferFileInfo transferFileInfo, com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback callback) {
        int result = TdCallbackUtil.deviceResult();
        try {
            // Same failure path as commonTransferFile, but through
            // ITransferSleepAndDFXFileCallback.onFailure, which takes only the code and message;
            // the three startRequest methods below follow it too.
            callback.onFailure(result, ErrorConstants.getBTErrMsgByCode(result));
        } catch (android.os.RemoteException e) {
            TdLogUtil.e("DeviceConfigAidlUtil", "getFile RemoteException");
        }
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized DeviceConfigAidlUtil getInstance() {
        if (sInstance == null) {
            sInstance = new DeviceConfigAidlUtil();
        }
        return sInstance;
    }

    public void sendDeviceData(com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand deviceCommand) {
        
    }

    public void startRequestDictFileWithTime(String path, int dictType, int version, long timeNum, long timeZone, com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback callback) {
        int result = TdCallbackUtil.deviceResult();
        try {
            callback.onFailure(result, ErrorConstants.getBTErrMsgByCode(result));
        } catch (android.os.RemoteException e) {
            // Each method logs under its own name, so the log shows which request's callback
            // failed.
            TdLogUtil.e("DeviceConfigAidlUtil", "startRequestDictFileWithTime RemoteException");
        }
    }

    public void startRequestFile(String filePath, int fileType, boolean showProgress, com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback callback) {
        int result = TdCallbackUtil.deviceResult();
        try {
            callback.onFailure(result, ErrorConstants.getBTErrMsgByCode(result));
        } catch (android.os.RemoteException e) {
            TdLogUtil.e("DeviceConfigAidlUtil", "startRequestFile RemoteException");
        }
    }

    public void startRequestFileWithTime(String filePath, int fileType, int startTime, int endTime, com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback callback) {
        int result = TdCallbackUtil.deviceResult();
        try {
            callback.onFailure(result, ErrorConstants.getBTErrMsgByCode(result));
        } catch (android.os.RemoteException e) {
            TdLogUtil.e("DeviceConfigAidlUtil", "startRequestFileWithTime RemoteException");
        }
    }

}
