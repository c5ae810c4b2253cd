// A plain stand-in of the calrovia BLE scale SDK parts not in the tree, written for this
// project: no scale is reachable here, so searches find nothing and connects fail.
package com.calrovia.android.ble.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class BleBroadcastReceiver extends BroadcastReceiver {

    private final Set<String> macs = new CopyOnWriteArraySet<>();

    public void add(String mac) {
        macs.add(mac);
    }

    public void connect() {
    }

    public void release() {
        macs.clear();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
