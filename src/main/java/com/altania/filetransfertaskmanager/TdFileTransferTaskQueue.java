/*
 * Answers a file request at once. getFile is static and needs no instance from getInstance. It
 * passes the code from TdCallbackUtil.deviceResult(), with its ErrorConstants message, to the
 * callback's onFailure.
 */
package com.altania.filetransfertaskmanager;

import com.altania.wear.utils.TdCallbackUtil;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdlogsmodel.TdLogUtil;

public class TdFileTransferTaskQueue {
    private static TdFileTransferTaskQueue sInstance;

    public static void getFile(com.altania.tdcommonmodel.datatypes.TransferFileInfo transferFileInfo, com.altania.tdservicesmgr.ITransferSleepAndDFXFileCallback iTransferSleepAndDFXFileCallback1) {
        int result = TdCallbackUtil.deviceResult();
        try {
            // The callback is a remote interface whose call can throw RemoteException, which is
            // logged and not rethrown. The message follows the code: 9998 would give
            // "DEVICE_NOT_CONNECTED".
            iTransferSleepAndDFXFileCallback1.onFailure(result, ErrorConstants.getBTErrMsgByCode(result));
        } catch (android.os.RemoteException e) {
            TdLogUtil.e("TdFileTransferTaskQueue", "getFile RemoteException");
        }
    }

    public static synchronized TdFileTransferTaskQueue getInstance() {
        if (sInstance == null) {
            sInstance = new TdFileTransferTaskQueue();
        }
        return sInstance;
    }

}
