package com.altania.tdcommonmodel.utils;

public class BroadcastManagerUtil {
    public static void registerReceiver(android.content.Context context, android.content.BroadcastReceiver broadcastReceiver1, android.content.IntentFilter intentFilter2) {
        
    }

    public static void sendBroadcast(com.altania.tdservicesmgr.HandleIntentService handleIntentService, android.content.Intent intent1) {
        
    }

}
