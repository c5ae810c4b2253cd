/*
 * Wraps LocalBroadcastManager so that app components register for and send intents that stay
 * inside this process, without taking the manager instance themselves.
 */
package com.altania.tdcommonmodel.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Broadcasts that stay inside the app.
 */
public class BroadcastManagerUtil {
    private BroadcastManagerUtil() {
    }

    /**
     * A receiver registered here only gets intents sent through this manager, not system or
     * other-app broadcasts; the caller must unregister it through LocalBroadcastManager, since no
     * helper for that exists here.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    /**
     * Delivery happens asynchronously on the main thread, not inside this call.
     */
    public static void sendBroadcast(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
