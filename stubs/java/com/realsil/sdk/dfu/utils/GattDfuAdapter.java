// A plain stand-in of the Realtek (realsil) DFU SDK, written for this project: no device is
// reachable here, so an OTA session reaches "ready" and then fails to connect.
package com.realsil.sdk.dfu.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.OtaModeInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GattDfuAdapter extends DfuAdapter {

    private static final int STATE_INIT_OK = 258;
    private static final int ERROR_CONNECTION = 1;
    private static final int ERROR_NOT_CONNECTED = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<DfuHelperCallback> callbacks = new CopyOnWriteArrayList<>();
    private int state;

    public static GattDfuAdapter getInstance(Context context) {
        return new GattDfuAdapter();
    }

    public static GattDfuAdapter getInstance(Context context, DfuHelperCallback callback) {
        GattDfuAdapter adapter = getInstance(context);
        adapter.addCallback(callback);
        return adapter;
    }

    private void addCallback(DfuHelperCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public boolean initialize(DfuHelperCallback callback) {
        addCallback(callback);
        state = STATE_INIT_OK;
        handler.post(() -> {
            for (DfuHelperCallback c : callbacks) {
                c.onStateChanged(STATE_INIT_OK);
            }
        });
        return true;
    }

    public int getState() {
        return state;
    }

    /**
     * Always false with no connection started, unlike the real adapter, which connects to the
     * given address.
     */
    public boolean connectDevice(ConnectParams params) {
        return false;
    }

    public OtaModeInfo getPriorityWorkMode() {
        return null;
    }

    public boolean startOtaTask(DfuConfig config) {
        return false;
    }

    /**
     * The config is ignored; registered callbacks get a connection error on the main thread
     * instead of an OTA transfer starting.
     */
    public boolean startOtaProcess(DfuConfig config) {
        handler.post(() -> {
            for (DfuHelperCallback c : callbacks) {
                c.onError(ERROR_CONNECTION, ERROR_NOT_CONNECTED);
            }
        });
        return false;
    }

    public boolean abort() {
        return false;
    }

    public void removeDfuHelperCallback(DfuHelperCallback callback) {
        callbacks.remove(callback);
    }

    public void disconnect() {
    }

    public void destroy() {
        callbacks.clear();
        state = 0;
    }
}
