package com.altania.tdbtsdk.btcommon;

/**
 * Stand-in for the watch Bluetooth SDK (vendor SDK, not served): the BLE scan callback type of the watch SDK.
 */
public interface BLEScanCallback {
}
