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

    public void startRequestDictFileWithTime(String text, int value1, int value2, long time3, long time4, com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback iTransferSleepAndDFXFileCallback5) {
        int result = TdCallbackUtil.deviceResult();
        try {
            iTransferSleepAndDFXFileCallback5.onFailure(result, ErrorConstants.getBTErrMsgByCode(result));
        } catch (android.os.RemoteException e) {
            TdLogUtil.e("CommonFileRequestManager", "startRequestDictFileWithTime RemoteException");
        }
    }

    public void startRequestFile(String text, int value1, boolean enable2, com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback iTransferSleepAndDFXFileCallback3) {
        int result = TdCallbackUtil.deviceResult();
        try {
            iTransferSleepAndDFXFileCallback3.onFailure(result, ErrorConstants.getBTErrMsgByCode(result));
        } catch (android.os.RemoteException e) {
            TdLogUtil.e("CommonFileRequestManager", "startRequestFile RemoteException");
        }
    }

    public void startRequestFileWithTime(String text, int value1, int value2, int value3, com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback iTransferSleepAndDFXFileCallback4) {
        int result = TdCallbackUtil.deviceResult();
        try {
            iTransferSleepAndDFXFileCallback4.onFailure(result, ErrorConstants.getBTErrMsgByCode(result));
        } catch (android.os.RemoteException e) {
            TdLogUtil.e("CommonFileRequestManager", "startRequestFileWithTime RemoteException");
        }
    }

    public void stopRequestFile(String text, int value1, com.altania.tdservicesmgr.IBaseCallback iBaseCallback2) {
        int result = TdCallbackUtil.deviceResult();
        try {
            iBaseCallback2.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
        } catch (android.os.RemoteException e) {
            TdLogUtil.e("CommonFileRequestManager", "stopRequestFile RemoteException");
        }
    }


    @Override
    public void getResult(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] data) {
        com.altania.tdlogsmodel.TdLogUtil.i("CommonFileRequestManager", "getResult ", com.altania.tdcommonmodel.HEXUtils.byteToHex(data));
    }
}
