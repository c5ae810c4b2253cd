package com.altania.tddeviceconfigmgr;

public class TdDeviceStateHelper {
    private static TdDeviceStateHelper sInstance;

    public com.altania.tdservicesmgr.IDeviceStateAIDLCallback getDeviceStateAidlCallback() {
        return null;
    }

    public static synchronized TdDeviceStateHelper getInstance(com.altania.tddeviceconfigmgr.TdDeviceConfigManager tdDeviceConfigManager) {
        if (sInstance == null) {
            sInstance = new TdDeviceStateHelper();
        }
        return sInstance;
    }

}
