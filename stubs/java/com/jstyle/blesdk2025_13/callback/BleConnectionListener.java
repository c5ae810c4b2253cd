// A plain stand-in of the JStyle BLE SDK (blesdk2025_13), written for this project: the watch
// protocol is not rebuilt, so commands are empty frames and no device data is ever parsed.
package com.jstyle.blesdk2025_13.callback;

public interface BleConnectionListener {
    void BleStatus(int status, int newState);

    void ConnectionSucceeded();

    void Connecting();

    void ConnectionFailed();

    void OnReconnect();

    void BluetoothSwitchIsTurnedOff();
}
