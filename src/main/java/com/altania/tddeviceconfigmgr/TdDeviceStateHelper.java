/*
 * Lazily created singleton that exposes one AIDL device-state callback through its getter.
 */
package com.altania.tddeviceconfigmgr;

public class TdDeviceStateHelper {
    private com.altania.tdservicesmgr.IDeviceStateAIDLCallback deviceStateAidlCallback;

    private static TdDeviceStateHelper sInstance;

    public com.altania.tdservicesmgr.IDeviceStateAIDLCallback getDeviceStateAidlCallback() {
        return deviceStateAidlCallback;
    }

    /**
     * The manager argument is not kept, so later calls get the first instance whatever they pass.
     */
    public static synchronized TdDeviceStateHelper getInstance(com.altania.tddeviceconfigmgr.TdDeviceConfigManager tdDeviceConfigManager) {
        if (sInstance == null) {
            sInstance = new TdDeviceStateHelper();
        }
        return sInstance;
    }

}
