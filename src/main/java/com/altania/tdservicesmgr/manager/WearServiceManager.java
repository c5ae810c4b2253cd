/*
 * Keeps one process-wide binder to the wear phone service and one remembered device-state
 * callback, so a callback registered before any binder exists is registered on it as soon as
 * setWearServiceBinder receives a non-null binder.
 */
package com.altania.tdservicesmgr.manager;

import android.os.RemoteException;

import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.IDeviceStateAIDLCallback;
import com.altania.tdservicesmgr.IWearPhoneServiceAIDL;

/**
 * The WearService binder that the screens and managers talk to, once a screen has bound it.
 */
public class WearServiceManager {
    private static final String TAG = "WearServiceManager";
    private static volatile IWearPhoneServiceAIDL sWearServiceBinder;
    private static IDeviceStateAIDLCallback sDeviceStateCallback;

    private WearServiceManager() {
    }

    public static IWearPhoneServiceAIDL getWearServiceBinder() {
        return sWearServiceBinder;
    }

    public static void setWearServiceBinder(IWearPhoneServiceAIDL binder) {
        sWearServiceBinder = binder;
        if (binder != null && sDeviceStateCallback != null) {
            registerDeviceManagerCallback(sDeviceStateCallback);
        }
    }

    public static void registerDeviceManagerCallback(IDeviceStateAIDLCallback callback) {
        sDeviceStateCallback = callback;
        // The binder is read into a local once, so a binder swapped by another thread cannot
        // change between the null check and the remote call.
        IWearPhoneServiceAIDL binder = sWearServiceBinder;
        if (binder == null || callback == null) {
            return;
        }
        try {
            binder.registerDeviceStateCallBack(callback);
        } catch (RemoteException e) {
            TdLogUtil.e(TAG, "registerDeviceManagerCallback RemoteException");
        }
    }
}
