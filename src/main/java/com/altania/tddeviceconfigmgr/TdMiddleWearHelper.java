package com.altania.tddeviceconfigmgr;

public class TdMiddleWearHelper {
    private boolean middleWearEnabled;

    public static com.altania.tddeviceconfigmgr.TdMiddleWearHelper getInstance(com.altania.tddeviceconfigmgr.TdDeviceConfigManager tdDeviceConfigManager) {
        return null;
    }

    public void handleMiddleWear() {
        
    }

    public void setMiddleWearEnabled(boolean enable) {
        this.middleWearEnabled = enable;
    }

}
