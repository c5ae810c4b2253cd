/*
 * Managers pair startCallbackTimeOut and cancelCallbackTimeOut by message code: they start with
 * the callback and a delay, and cancel with the same code once the answer arrives. If the delay
 * passes first, handleBaseHandlerMsg answers the callback with code 9001 and "TIMEOUT_ERROR". The
 * handler and its thread are built on first use and serve every timeout of one manager.
 */
package com.altania.tdbasemgr;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

/**
 * Base of the device managers: the module id the service routes device data by, a context, and
 * callback timeouts that reach handleBaseHandlerMsg on a worker thread.
 */
public abstract class TdBaseManager {
    private static final String TAG = "TdBaseManager";

    protected Context mContext;
    private Handler mBaseHandler;

    public TdBaseManager(Context context) {
        mContext = context;
    }

    public abstract Integer getModuleId();

    public void getResult(DeviceInfo deviceInfo, byte[] data) {
        TdLogUtil.i(TAG, "getResult module ", getModuleId());
    }

    public void handleBaseHandlerMsg(Message msg) {
        TdLogUtil.w(TAG, "callback time out what = ", msg.what);
        // Only these two callback types are answered; any other obj, including null, is only
        // logged.
        if (msg.obj instanceof IBaseCommonCallback) {
            // 9001 is not 100000, so it reaches the callback unchanged.
            onResponseBaseCommonCallback(9001, (IBaseCommonCallback) msg.obj);
        } else if (msg.obj instanceof IBaseResponseCallback) {
            ((IBaseResponseCallback) msg.obj).onResponse(9001, ErrorConstants.getBTErrMsgByCode(9001));
        }
    }

    public void startCallbackTimeOut(int what, Object callback, long delayMillis) {
        Handler handler = getBaseHandler();
        // Removing first keeps one pending timeout per code. A restart resets the delay, and a
        // second callback under the same code replaces the first, which then never times out.
        handler.removeMessages(what);
        handler.sendMessageDelayed(handler.obtainMessage(what, callback), delayMillis);
    }

    public void cancelCallbackTimeOut(int what) {
        getBaseHandler().removeMessages(what);
    }

    public void onResponseBaseCommonCallback(int errorCode, IBaseCommonCallback callback) {
        if (callback == null) {
            TdLogUtil.w(TAG, "onResponseBaseCommonCallback callback is null");
            return;
        }
        // 100000 becomes 0 with "SUCCESS". Other codes pass through unchanged, with
        // "UNKNOWN_ERROR" when ErrorConstants lists no message for them.
        callback.onResponse(ErrorConstants.getLocalCodeFromBTErrCode(errorCode), ErrorConstants.getBTErrMsgByCode(errorCode));
    }

    private synchronized Handler getBaseHandler() {
        if (mBaseHandler == null) {
            HandlerThread thread = new HandlerThread(getClass().getSimpleName());
            thread.start();
            mBaseHandler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    handleBaseHandlerMsg(msg);
                }
            };
        }
        return mBaseHandler;
    }
}
