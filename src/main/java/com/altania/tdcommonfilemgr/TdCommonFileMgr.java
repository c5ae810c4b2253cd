/*
 * Lazily created singleton that is also a ParserInterface; its getResult only logs device bytes as
 * hex. startTransfer reports the code from TdCallbackUtil.deviceResult() through the OTA
 * callback's onUpgradeFailed, and stopTransferFile through onResponse, each with the
 * ErrorConstants message. A RemoteException from either remote callback is logged and swallowed.
 */
package com.altania.tdcommonfilemgr;

import com.altania.wear.utils.TdCallbackUtil;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdlogsmodel.TdLogUtil;

public class TdCommonFileMgr implements com.altania.tdservicesmgr.remote.parser.ParserInterface {
    private static TdCommonFileMgr sInstance;

    public void destroy() {
        
    }

    public static synchronized TdCommonFileMgr getInstance() {
        if (sInstance == null) {
            sInstance = new TdCommonFileMgr();
        }
        return sInstance;
    }

    public void startTransfer(String deviceIdentify, String fileName, String version, int fileFormat, com.altania.tdservicesmgr.IOTAResultAIDLCallback callback) {
        int result = TdCallbackUtil.deviceResult();
        try {
            // The first argument is an empty string, followed by the code and its message, for
            // example 9003 with "BUSY_ERROR".
            callback.onUpgradeFailed("", result, ErrorConstants.getBTErrMsgByCode(result));
        } catch (android.os.RemoteException e) {
            TdLogUtil.e("TdCommonFileMgr", "startTransfer RemoteException");
        }
    }

    public void stopTransferFile(String deviceIdentify, String fileName, int fileFormat, com.altania.tdservicesmgr.IBaseCallback callback) {
        int result = TdCallbackUtil.deviceResult();
        try {
            callback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
        } catch (android.os.RemoteException e) {
            TdLogUtil.e("TdCommonFileMgr", "stopTransferFile RemoteException");
        }
    }


    @Override
    public void getResult(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] data) {
        com.altania.tdlogsmodel.TdLogUtil.i("TdCommonFileMgr", "getResult ", com.altania.tdcommonmodel.HEXUtils.byteToHex(data));
    }
}
