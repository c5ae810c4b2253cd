package com.altania.tdservicesmgr;

import android.content.Context;

import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceDialogMessage;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tdlogsmodel.TdLogUtil;

/**
 * Requests the demo screens send to the service by method number: 10007 asks for the name of the
 * device the dialog is about, 10037 disconnects a device; the other numbers need no answer here.
 */
public class DialogMessage {
    private static final String TAG = "DialogMessage";
    private static final int GET_DEVICE_NAME = 10007;
    private static final int DISCONNECT_DEVICE = 10037;

    private DialogMessage() {
    }

    public static String dialogMessage(DeviceDialogMessage message, IBluetoothDialogAidlCallback callback) {
        if (message == null) {
            return "";
        }
        TdLogUtil.i(TAG, "dialogMessage method = ", message.getMethod());
        Context context = BaseApplication.getContext();
        DeviceInfo deviceInfo = TdDeviceMgr.getInstance(context).getConnectDeviceInfoInner();
        switch (message.getMethod()) {
            case GET_DEVICE_NAME:
                return deviceInfo == null ? message.getDeviceName() : deviceInfo.getDeviceName();
            case DISCONNECT_DEVICE:
                if (deviceInfo != null) {
                    TdDeviceMgr.getInstance(context).disconnectDevice(deviceInfo);
                }
                return "";
            default:
                return "";
        }
    }
}
