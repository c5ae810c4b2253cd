package com.altania.iwearservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.altania.tdcommonservice.IServiceBinder;
import com.altania.tdlogsmodel.TdLogUtil;

import wear.api.HiHealthKitBinder;

/**
 * The kit service that HiHealthKitApi binds (action com.altania.wear.action.KIT_SERVICE): its
 * IServiceBinder hands out the HiHealthKitBinder that runs each call as a wear.api task.
 */
public class HiHealthService extends Service {
    private HiHealthKitBinder mKitBinder;

    private final IServiceBinder.Stub mServiceBinder = new IServiceBinder.Stub() {
        @Override
        public IBinder getServiceBinder(String packageName, int type) {
            TdLogUtil.i("HiHealthService", "getServiceBinder packageName = ", packageName, ", type = ", type);
            return mKitBinder;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mKitBinder = new HiHealthKitBinder(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mServiceBinder;
    }
}
