/*
 * Lazily created singleton that also acts as a ParserInterface, so device data can reach
 * getResult, where it is only logged as uppercase hex.
 */
package com.altania.filetransfertaskmanager;

public class TdFileTransferTaskManager implements com.altania.tdservicesmgr.remote.parser.ParserInterface {
    private static TdFileTransferTaskManager sInstance;

    public static synchronized TdFileTransferTaskManager getInstance() {
        if (sInstance == null) {
            sInstance = new TdFileTransferTaskManager();
        }
        return sInstance;
    }


    @Override
    public void getResult(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] data) {
        // byteToHex writes two digits per byte, so {0x0A, (byte) 0xFF} logs "0AFF", and null data
        // logs an empty string.
        com.altania.tdlogsmodel.TdLogUtil.i("TdFileTransferTaskManager", "getResult ", com.altania.tdcommonmodel.HEXUtils.byteToHex(data));
    }
}
