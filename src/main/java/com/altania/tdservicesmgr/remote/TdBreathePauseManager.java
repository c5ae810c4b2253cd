/*
 * Lazily created singleton parser that only logs each device reply as hex. It keeps no state and
 * answers no caller.
 */
package com.altania.tdservicesmgr.remote;

public class TdBreathePauseManager implements com.altania.tdservicesmgr.remote.parser.ParserInterface {
    private static TdBreathePauseManager sInstance;

    /**
     * Synchronized, so threads racing on the first call still get a single instance.
     */
    public static synchronized TdBreathePauseManager getInstance() {
        if (sInstance == null) {
            sInstance = new TdBreathePauseManager();
        }
        return sInstance;
    }


    @Override
    public void getResult(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] data) {
        com.altania.tdlogsmodel.TdLogUtil.i("TdBreathePauseManager", "getResult ", com.altania.tdcommonmodel.HEXUtils.byteToHex(data));
    }
}
