/*
 * Process-wide singleton that holds the first Context it is given; later getInstance calls return
 * that instance and ignore their own Context. operateDevice looks up the connected device through
 * TdDeviceMgr and answers the callback synchronously, on the caller's thread.
 */
package com.altania.tdwatchfacemgr;

import android.content.Context;

import com.altania.tdbasemgr.IBaseResponseCallback;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.datatypes.WatchResourcesInfo;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tdlogsmodel.TdLogUtil;

/**
 * Tells the connected watch which face was installed; answers 9998 when no watch is connected.
 */
public class TdWatchBtFaceManager {
    private static final String TAG = "TdWatchBtFaceManager";
    private static TdWatchBtFaceManager sInstance;
    private final Context mContext;

    private TdWatchBtFaceManager(Context context) {
        mContext = context;
    }

    /**
     * The Context passed on the first call is kept for the life of the process.
     */
    public static synchronized TdWatchBtFaceManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TdWatchBtFaceManager(context);
        }
        return sInstance;
    }

    public void operateDevice(WatchResourcesInfo info, int operateType, IBaseResponseCallback callback) {
        // A null result counts as no connected device.
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(mContext).getConnectDeviceInfoInner();
        if (deviceInfo == null) {
            TdLogUtil.w(TAG, "operateDevice no connected device");
            callback.onResponse(9998, ErrorConstants.getBTErrMsgByCode(9998));
            return;
        }
        TdLogUtil.i(TAG, "operateDevice type = ", operateType);
        // With a device connected, the reply is code 1003 with its error text, after the operate
        // type is logged.
        callback.onResponse(1003, ErrorConstants.getBTErrMsgByCode(1003));
    }
}
