/*
 * Exposes the phone's default Bluetooth adapter as a no-argument function object; the adapter is
 * null when absent.
 */
package com.weltero.common.bracelet

import android.bluetooth.BluetoothAdapter

object U66BluetoothManagerBlueAdapter : () -> BluetoothAdapter? {
    override fun invoke(): BluetoothAdapter? {
        return BluetoothAdapter.getDefaultAdapter()
    }
}
