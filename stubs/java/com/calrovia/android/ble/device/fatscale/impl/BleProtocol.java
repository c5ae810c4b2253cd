// A plain stand-in of the calrovia BLE scale SDK parts not in the tree, written for this
// project: no scale is reachable here, so searches find nothing and connects fail.
package com.calrovia.android.ble.device.fatscale.impl;

import java.util.UUID;

public enum BleProtocol {
    PROTOCOL(UUID.fromString("0000181d-0000-1000-8000-00805f9b34fb"));

    private final UUID uuid;

    BleProtocol(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }
}
