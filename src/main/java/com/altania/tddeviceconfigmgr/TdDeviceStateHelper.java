package com.altania.tddeviceconfigmgr;

public class TdDeviceStateHelper {
    public com.altania.tdservicesmgr.IDeviceStateAIDLCallback getDeviceStateAidlCallback() {
        return null;
    }

    public static com.altania.tddeviceconfigmgr.TdDeviceStateHelper getInstance(com.altania.tddeviceconfigmgr.TdDeviceConfigManager tdDeviceConfigManager) {
        return null;
    }

}
