/*
 * Lazily created singleton that serves file requests and also acts as a ParserInterface. Each
 * start method passes the code from TdCallbackUtil.deviceResult(), with its ErrorConstants
 * message, to the file callback's onFailure. stopRequestFile passes the same pair to onResponse
 * instead. Every callback call is remote, and any RemoteException is logged and swallowed. Device
 * data reaching getResult is only logged as hex.
 */
package com.altania.tdcommonfilemgr;

import com.altania.wear.utils.TdCallbackUtil;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdlogsmodel.TdLogUtil;

public class CommonFileRequestManager implements com.altania.tdservicesmgr.remote.parser.ParserInterface {
    private static CommonFileRequestManager sInstance;

    public void destroy() {
        
    }

    public static synchronized CommonFileRequestManager getInstance() {
        if (sInstance == null) {
            sInstance = new CommonFileRequestManager();
        }
        return sInstance;
    }

    public static void removeCachesByNameType(String text, int value1) {
        
    }

    public void startRequestDictFileWithTime(String fileType, int transmitType, int mType, long startTime, long endTime, com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback fileCallback) {
        int result = TdCallbackUtil.deviceResult();
        try {
            // The message is looked up from the same code: 9998 gives "DEVICE_NOT_CONNECTED", and
            // a code with no entry, such as 7, gives "UNKNOWN_ERROR".
            fileCallback.onFailure(result, ErrorConstants.getBTErrMsgByCode(result));
        } catch (android.os.RemoteException e) {
            TdLogUtil.e("CommonFileRequestManager", "startRequestDictFileWithTime RemoteException");
        }
    }

    public void startRequestFile(String fileType, int transmitType, boolean isHistory, com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback fileCallback) {
        int result = TdCallbackUtil.deviceResult();
        try {
            fileCallback.onFailure(result, ErrorConstants.getBTErrMsgByCode(result));
        } catch (android.os.RemoteException e) {
            TdLogUtil.e("CommonFileRequestManager", "startRequestFile RemoteException");
        }
    }

    public void startRequestFileWithTime(String fileType, int transmitType, int normalTime, int basicTime, com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback fileCallback) {
        int result = TdCallbackUtil.deviceResult();
        try {
            fileCallback.onFailure(result, ErrorConstants.getBTErrMsgByCode(result));
        } catch (android.os.RemoteException e) {
            TdLogUtil.e("CommonFileRequestManager", "startRequestFileWithTime RemoteException");
        }
    }

    public void stopRequestFile(String fileType, int transmitType, com.altania.tdservicesmgr.IBaseCallback callback) {
        int result = TdCallbackUtil.deviceResult();
        try {
            // Stopping answers through the general IBaseCallback's onResponse rather than
            // onFailure, with the same code and message.
            callback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
        } catch (android.os.RemoteException e) {
            TdLogUtil.e("CommonFileRequestManager", "stopRequestFile RemoteException");
        }
    }


    @Override
    public void getResult(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] data) {
        // byteToHex yields two uppercase digits per byte, so {0x01, (byte) 0xAB} logs "01AB", and
        // null data logs an empty string.
        com.altania.tdlogsmodel.TdLogUtil.i("CommonFileRequestManager", "getResult ", com.altania.tdcommonmodel.HEXUtils.byteToHex(data));
    }
}
