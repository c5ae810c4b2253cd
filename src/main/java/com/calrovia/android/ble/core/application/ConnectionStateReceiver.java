/*
 * Callback for a change in a device's connection state, keyed by the device's mac.
 */
package com.calrovia.android.ble.core.application;

import com.calrovia.android.ble.core.application.model.enums.ConnectionState;

public interface ConnectionStateReceiver {

    void onConnectionStateChange(String mac, ConnectionState state);
}
