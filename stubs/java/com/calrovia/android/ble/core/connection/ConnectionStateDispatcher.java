// A plain stand-in of the calrovia BLE scale SDK parts not in the tree, written for this
// project: no scale is reachable here, so searches find nothing and connects fail.
package com.calrovia.android.ble.core.connection;

import com.calrovia.android.ble.core.application.ConnectionStateReceiver;
import com.calrovia.android.ble.core.application.model.enums.ConnectionState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectionStateDispatcher implements ConnectionStateReceiver {

    private final List<ConnectionStateReceiver> receivers = new CopyOnWriteArrayList<>();

    public void register(ConnectionStateReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void unRegister(ConnectionStateReceiver receiver) {
        receivers.remove(receiver);
    }

    @Override
    public void onConnectionStateChange(String mac, ConnectionState state) {
        for (ConnectionStateReceiver receiver : receivers) {
            receiver.onConnectionStateChange(mac, state);
        }
    }
}
