/*
 * Handles U66 connection results for one device. A true state marks the manager connected and
 * emits Connected; a false state or an error disconnects, marks DisConnect and emits
 * ConnectFailed. For bound devices, a successful connection syncs the device clock, starts timers
 * and, one second later on GlobalScope, logs the current user in on the device.
 */
package com.weltero.base.utils

import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.util.CommonUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * U66蓝牙连接回调
 */
class U66ConnectCallback(
    private val device: DeviceBluetoothManager.DeviceInfo,
    private val isBound: Boolean
) : U66GlobalCallback.BluetoothConnectCallback {
    override fun onConnectionStateChange(status: Boolean) {
        if (status) {
            DeviceBluetoothManager.timeoutJob?.cancel()
            DeviceBluetoothManager.connectState = YCBBlueConnectHelper.BLEConnectState.Connected
            DeviceBluetoothManager._events.tryEmit(
                DeviceBluetoothManager.DeviceEvent.Connected(
                    device,
                    DeviceBluetoothManager.isDeviceBound
                )
            )

            if (DeviceBluetoothManager.isDeviceBound) {
                // The time sync is issued at once; only the login waits 1000 ms.
                U66BluetoothManager.getInstance().syncBluetoothDeviceTime()

                GlobalScope.launch {
                    //用户登录绑定
                    delay(1000)
                    // With no user info the login is skipped silently; otherwise an id such as 42
                    // becomes userUid_42.
                    val userInfo = CommonUtils.getMyUserInfo()
                    if (userInfo != null) {
                        U66BluetoothManager.getInstance()
                            .setDeviceLogin(
                                "userUid_" + userInfo.id
                            )
                    }

                }
                DeviceBluetoothManager.startTimers()
            }
            // Runs on every successful connection, whether bound or not.
            U66BluetoothManager.getInstance().cancelTimer()
        } else {
            // A false state is reported as ConnectFailed rather than Disconnected, using the
            // constructor's isBound.
            DeviceBluetoothManager.disconnect()
            DeviceBluetoothManager.connectState = YCBBlueConnectHelper.BLEConnectState.DisConnect

            DeviceBluetoothManager._events.tryEmit(
                DeviceBluetoothManager.DeviceEvent.ConnectFailed(
                    device,
                    "连接失败",
                    isBound
                )
            )

        }
    }

    /**
     * The error code is appended to the message, so error 5 yields 连接失败5.
     */
    override fun onError(error: Int) {
        DeviceBluetoothManager.disconnect()
        DeviceBluetoothManager.connectState = YCBBlueConnectHelper.BLEConnectState.DisConnect

        DeviceBluetoothManager._events.tryEmit(
            DeviceBluetoothManager.DeviceEvent.ConnectFailed(
                device,
                "连接失败$error",
                isBound
            )
        )

    }
}
