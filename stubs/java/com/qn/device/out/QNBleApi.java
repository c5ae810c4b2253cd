// A plain stand-in of the QN body-fat scale SDK (com.qn.device), written for this project: no
// scale is reachable here, so no advertisement is recognised and a connect reports an error.
package com.qn.device.out;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qn.device.constant.CheckStatus;
import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;
import com.qn.device.listener.QNBleConnectionChangeListener;
import com.qn.device.listener.QNLogListener;
import com.qn.device.listener.QNResultCallback;
import com.qn.device.listener.QNScaleDataListener;

import java.util.Date;

public class QNBleApi {

    private static QNBleApi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private QNBleConnectionChangeListener connectionChangeListener;
    private QNScaleDataListener dataListener;
    private QNLogListener logListener;

    private QNBleApi() {
    }

    public static synchronized QNBleApi getInstance(Context context) {
        if (instance == null) {
            instance = new QNBleApi();
        }
        return instance;
    }

    public void setBleConnectionChangeListener(QNBleConnectionChangeListener listener) {
        connectionChangeListener = listener;
    }

    public void setDataListener(QNScaleDataListener listener) {
        dataListener = listener;
    }

    public void setLogListener(QNLogListener listener) {
        logListener = listener;
    }

    public QNUser buildUser(String userId, int height, String gender, Date birthday, int athleteType,
                            UserShape shape, UserGoal goal, double clothesWeight, QNResultCallback callback) {
        callback.onResult(CheckStatus.OK.getCode(), "");
        return new QNUser(userId, height, gender, birthday, athleteType, shape, goal, clothesWeight);
    }

    /**
     * Every advertisement is rejected with ERROR_NOT_QN_DEVICE and null comes back, whereas the
     * real SDK builds a QNBleDevice from a QN scale's scan record.
     */
    public QNBleDevice buildDevice(BluetoothDevice device, int rssi, byte[] scanRecord, QNResultCallback callback) {
        callback.onResult(CheckStatus.ERROR_NOT_QN_DEVICE.getCode(), "not a QN scale");
        return null;
    }

    /**
     * Unlike the real SDK, no link is tried; the log, connection and result callbacks each get a
     * not-connected error later on the main thread.
     */
    public void connectDevice(QNBleDevice device, QNUser user, QNResultCallback callback) {
        handler.post(() -> {
            if (logListener != null) {
                logListener.onLog("connect failed: " + device.getMac());
            }
            if (connectionChangeListener != null) {
                connectionChangeListener.onConnectError(device, CheckStatus.ERROR_NOT_CONNECTED.getCode());
            }
            callback.onResult(CheckStatus.ERROR_NOT_CONNECTED.getCode(), "device not connected");
        });
    }

    public void disconnectDevice(String mac, QNResultCallback callback) {
        callback.onResult(CheckStatus.OK.getCode(), "");
    }
}
