/*
 * Dispatches messages posted to this handler to a TdGpsLocationManager that it holds only weakly,
 * so queued messages do not keep the manager alive. Messages that arrive after the manager has
 * been collected are logged and dropped.
 */
package com.altania.tdlocationmgr;

import android.os.Handler;
import android.os.Message;

import com.altania.tdlogsmodel.TdLogUtil;

import java.lang.ref.WeakReference;

public class TdGpsMgrHandler extends Handler {
    /**
     * This is a raw weak reference, so get() returns null once the manager has been collected.
     */
    public WeakReference mGpsManager;

    public TdGpsMgrHandler(TdGpsLocationManager tdGpsLocationManager) {
        this.mGpsManager = new WeakReference(tdGpsLocationManager);
    }

    public void handleMessage(Message message) {
        if (message == null) {
            TdLogUtil.w("TdGpsMgrHandler", new Object[]{"message is null"});
            return;
        }
        // The base Handler processing runs before the manager lookup, so it happens even when the
        // manager is gone.
        super.handleMessage(message);
        TdGpsLocationManager tdGpsLocationManager = (TdGpsLocationManager) this.mGpsManager.get();
        if (tdGpsLocationManager == null) {
            TdLogUtil.w("TdGpsMgrHandler", new Object[]{"tdGpsLocationManager is null"});
            return;
        }
        TdLogUtil.i("TdGpsMgrHandler", "handleMessage message " + message.what);
        // 1: bluetooth disconnected, 2: initialize GPS
        switch (message.what) {
            case 1:
                tdGpsLocationManager.bluetoothDisconnectMsgProcess();
                return;
            case 2:
                tdGpsLocationManager.initGps();
                return;
            // Message codes other than 1 and 2 are only logged.
            default:
                TdLogUtil.w("TdGpsMgrHandler", new Object[]{"handleMessage default"});
                return;
        }
    }
}
