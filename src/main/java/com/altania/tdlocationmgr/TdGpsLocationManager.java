package com.altania.tdlocationmgr;

public class TdGpsLocationManager {
    public void bluetoothDisconnectMsgProcess() {
        
    }

    public static void destory() {
        
    }

    public static com.altania.tdlocationmgr.TdGpsLocationManager getInstance() {
        return null;
    }

    public void initGps() {
        
    }

}
