package com.altania.tdservicesmgr;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.altania.tdcommonmodel.utils.BroadcastManagerUtil;

/**
 *
 * handle intent service
 *
 **/
public class HandleIntentService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (intent != null) {
            // Each received intent is rebroadcast unchanged. A null intent is ignored.
            BroadcastManagerUtil.sendBroadcast(this, intent);
        }
        // do not re-create the service if the system kills it
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported. The service works only through startService.
        return null;
    }
}
