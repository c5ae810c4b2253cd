/*
 * Filters Android LE scan hits and forwards the name and address of each named device to the
 * result lambda. The lambda is a var, so it can be swapped after the scanner is registered.
 */
package com.weltero.common.bracelet

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice

import com.weltero.network.utils.LogUtils

class MyLeScanCallback(
    var result: (name: String, address: String) -> Unit
) : BluetoothAdapter.LeScanCallback {
    override fun onLeScan(device: BluetoothDevice?, rssi: Int, scanRecord: ByteArray?) {
        // Drops null devices and ones with a null or empty name or address. That guarantees the !!
        // below cannot throw for these reads.
        if (device?.name.isNullOrEmpty() || device?.address.isNullOrEmpty()) return
        LogUtils.d("deviceName:${device?.name};address:${device?.address};rssi:$rssi;bondState:${device?.bondState};type:${device?.type}")
        // There is no de-duplication, so a device seen in several scan results is reported each
        // time.
        result(device?.name!!, device?.address!!)
    }
}
