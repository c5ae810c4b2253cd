/*
 * Lazily created singleton holding a middle-wear enabled flag that setMiddleWearEnabled writes.
 */
package com.altania.tddeviceconfigmgr;

public class TdMiddleWearHelper {
    private static TdMiddleWearHelper sInstance;

    private boolean middleWearEnabled;

    /**
     * As in TdDeviceStateHelper, the manager argument is not kept and every call returns the first
     * instance.
     */
    public static synchronized TdMiddleWearHelper getInstance(com.altania.tddeviceconfigmgr.TdDeviceConfigManager tdDeviceConfigManager) {
        if (sInstance == null) {
            sInstance = new TdMiddleWearHelper();
        }
        return sInstance;
    }

    public void handleMiddleWear() {
        
    }

    public void setMiddleWearEnabled(boolean enable) {
        this.middleWearEnabled = enable;
    }

}
