/*
 * Receives device replies as a ParserInterface and logs each one as hex through TdLogUtil.
 * getInstance lazily makes one shared instance, and the disconnect, init and destroy hooks take no
 * arguments.
 */
package com.altania.tdlocationmgr;

public class TdGpsLocationManager implements com.altania.tdservicesmgr.remote.parser.ParserInterface {
    private static TdGpsLocationManager sInstance;

    public void bluetoothDisconnectMsgProcess() {
        
    }

    public static void destory() {
        
    }

    public static synchronized TdGpsLocationManager getInstance() {
        if (sInstance == null) {
            sInstance = new TdGpsLocationManager();
        }
        return sInstance;
    }

    public void initGps() {
        
    }


    /**
     * Only logs the whole reply as hex at info level; nothing is parsed or kept, and deviceInfo
     * does not appear in the log line.
     */
    @Override
    public void getResult(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] data) {
        com.altania.tdlogsmodel.TdLogUtil.i("TdGpsLocationManager", "getResult ", com.altania.tdcommonmodel.HEXUtils.byteToHex(data));
    }
}
