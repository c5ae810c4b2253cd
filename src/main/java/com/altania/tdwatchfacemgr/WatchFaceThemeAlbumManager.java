/*
 * Singleton whose static sendPicToDevice answers its callback at once with the code from
 * TdCallbackUtil.deviceResult and the Bluetooth error text for that code.
 */
package com.altania.tdwatchfacemgr;

import com.altania.wear.utils.TdCallbackUtil;
import com.altania.tdcommonmodel.constants.ErrorConstants;

public class WatchFaceThemeAlbumManager {
    private static WatchFaceThemeAlbumManager sInstance;

    public static synchronized WatchFaceThemeAlbumManager getInstance() {
        if (sInstance == null) {
            sInstance = new WatchFaceThemeAlbumManager();
        }
        return sInstance;
    }

    public static void getWatchFaceThemeAlbumInfo() {
        
    }

    public static void sendPicToDevice(byte[] bytes, com.altania.tdbasemgr.IBaseResponseCallback callback) {
        // The callback runs on the caller's thread before the method returns, and a null callback
        // throws NullPointerException.
        int result = TdCallbackUtil.deviceResult();
        callback.onResponse(result, ErrorConstants.getBTErrMsgByCode(result));
    }

}
