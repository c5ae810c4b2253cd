// A plain stand-in of the calrovia BLE scale SDK parts not in the tree, written for this
// project: no scale is reachable here, so searches find nothing and connects fail.
package com.calrovia.android.ble.core;

import android.bluetooth.BluetoothAdapter;

import com.calrovia.android.ble.core.aggregate.Peripheral;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BleClient {

    private static final BleClient CLIENT = new BleClient();

    public static BleClient getClient() {
        return CLIENT;
    }

    public Observable<Peripheral> search(int mills) {
        return Observable.<Peripheral>empty().delay(mills, TimeUnit.MILLISECONDS);
    }

    public Observable<Peripheral> search(List<String> macs) {
        return Observable.empty();
    }

    public void stopSearch() {
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
