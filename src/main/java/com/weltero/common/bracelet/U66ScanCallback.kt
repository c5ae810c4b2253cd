/*
 * Forwards wristband scan events to one function as (device, rssi, raw record, type), where type
 * identifies the event. Type 0 means a device was found, 1 means scanning was disabled, 2 a
 * login-state change, 3 scan start, 4 scan stop and 5 scan cancel. Each override lets the library
 * base class run first.
 */
package com.weltero.common.bracelet

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanRecord

import com.renrilin.ukprotocollibary.WristbandScanCallback

class U66ScanCallback(private val scanResult: (device: BluetoothDevice?, rssi: Int, scanRecord: ByteArray?, type: Int) -> Unit) :
    WristbandScanCallback() {
    override fun onWristbandDeviceFind(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray) {
        super.onWristbandDeviceFind(device, rssi, scanRecord)
        scanResult.invoke(device, rssi, scanRecord, 0)
    }


    override fun onWristbandDeviceFind(device: BluetoothDevice, rssi: Int, scanRecord: ScanRecord) {
        super.onWristbandDeviceFind(device, rssi, scanRecord)
        // The ScanRecord form sends null bytes, so a receiver handling type 0 must accept a null
        // record.
        scanResult.invoke(device, rssi, null, 0)
    }

    override fun onLeScanEnable(enable: Boolean) {
        super.onLeScanEnable(enable)
        // Only disabling is reported; enabling produces no event.
        if (!enable) {
            scanResult.invoke(null, 0, null, 1)
        }
    }

    override fun onWristbandLoginStateChange(loginState: Boolean) {
        super.onWristbandLoginStateChange(loginState)
        // The login state itself is not passed on; the receiver learns only that it changed.
        scanResult.invoke(null, 0, null, 2)
    }

    override fun onStartLeScan() {
        super.onStartLeScan()
        scanResult.invoke(null, 0, null, 3)
    }

    override fun onStopLeScan() {
        super.onStopLeScan()
        scanResult.invoke(null, 0, null, 4)
    }

    override fun onCancelLeScan() {
        super.onCancelLeScan()
        scanResult.invoke(null, 0, null, 5)
    }
}
