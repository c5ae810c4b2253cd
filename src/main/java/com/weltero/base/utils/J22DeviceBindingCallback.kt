/*
 * Binding callback for J22 devices whose function, login and sync-end notifications are all
 * ignored.
 */
package com.weltero.base.utils

import com.weltero.common.bracelet.J22GlobalCallback

internal class J22DeviceBindingCallback : J22GlobalCallback.BluetoothDeviceBindingCallback {
    override fun onDeviceFunction(isGain: Boolean) {

    }

    override fun onLoginStateChange(isLogin: Boolean) {

    }
    override fun onSyncDataEnd(isSynchronous: Boolean) {

    }
}
