/*
 * Holds an optional device and its connection state; checkDeviceConnectState refreshes that state
 * through BlueUtil.blueManage using the device's mac, while isConnected only reads the last stored
 * state.
 */
package com.weltero.healthuser.model

import com.calrovia.android.ble.core.application.model.enums.ConnectionState
import com.calrovia.android.ble.core.valueobject.DeviceInfo
import com.weltero.common.util.BlueUtil

class DeviceStateWrapper(
    protected var device: DeviceInfo? = null,
    var state: ConnectionState? = null
) {

    fun getDeviceId(): String? {
        return device?.mac
    }

    fun getMyDevice(): DeviceInfo? {
        return device
    }

    fun setMyDevice(mDevice: DeviceInfo?) {
        device = mDevice
    }


    val isConnected: Boolean
        get() = state != null && state === ConnectionState.CONNECTED

    fun checkDeviceConnectState(): Boolean {
        // With no device, the old state is left unchanged and still decides the result.
        if (device != null) {
            state = BlueUtil.blueManage.getDeviceConnectState(device!!.mac)
        }
        return isConnected
    }
}
