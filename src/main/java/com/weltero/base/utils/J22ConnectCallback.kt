/*
 * Translates connection callbacks from the J22 Bluetooth layer into DeviceBluetoothManager state
 * changes and DeviceEvent emissions for one device. A successful connection cancels the pending
 * timeout job and marks the manager connected; for bound devices it also starts timers and
 * schedules a clock sync. Disconnects and failures clear the battery text and emit Disconnected or
 * ConnectFailed. Events go out with tryEmit, so whether they are delivered depends on the flow's
 * buffer capacity.
 */
package com.weltero.base.utils

import com.weltero.common.MMkvHelper
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.network.utils.LogUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * J22蓝牙连接回调。
 */
internal class J22ConnectCallback(
    private val device: DeviceBluetoothManager.DeviceInfo,
    private val isBound: Boolean
) : J22GlobalCallback.BluetoothConnectCallback {
    override fun connecting() {  // 连接中
        // Uses the manager's live isDeviceBound, not the isBound captured at construction, unlike
        // onReconnect and connectionFailed.
        DeviceBluetoothManager._events.tryEmit(
            DeviceBluetoothManager.DeviceEvent.Connecting(
                device,
                DeviceBluetoothManager.isDeviceBound
            )
        )
    }

    override fun bluetoothSwitchIsTurnedOff() {

    }

    override fun connectionSucceeded() {

        // Cancels the pending timeout job first, so it no longer runs once this success has been
        // handled.
        DeviceBluetoothManager.timeoutJob?.cancel()

        LogUtils.e("dddd", "connectionSucceeded")
        DeviceBluetoothManager.connectState = YCBBlueConnectHelper.BLEConnectState.Connected

        DeviceBluetoothManager._events.tryEmit(
            DeviceBluetoothManager.DeviceEvent.Connected(
                device,
                DeviceBluetoothManager.isDeviceBound
            )
        )
        // Only bound devices start the manager's timers and a time sync; an unbound connection
        // just emits Connected.
        if (DeviceBluetoothManager.isDeviceBound) {
            DeviceBluetoothManager. startTimers()
            J22BluetoothManager.instance.cancelTimer()
            // The sync runs one second later on GlobalScope, so it is not tied to any caller's
            // lifecycle.
            GlobalScope.launch {
                delay(1000)
                J22BluetoothManager.instance.syncBluetoothDeviceTime()
            }
        }
    }

    override fun bleStatus(status: Int, newState: Int) {
        // Status 19 or 8 with newState 0 disconnects the manager both before and after emitting
        // Disconnected; status 0 with newState 0 disconnects once, before the event.
        if ((status == 19 || status == 8) && newState == 0) {
            DeviceBluetoothManager.disconnect()
            DeviceBluetoothManager.connectState = YCBBlueConnectHelper.BLEConnectState.DisConnect
            DeviceBluetoothManager.battery = ""
            DeviceBluetoothManager._events.tryEmit(
                DeviceBluetoothManager.DeviceEvent.Disconnected(
                    device,
                    DeviceBluetoothManager.isDeviceBound
                )
            )
            DeviceBluetoothManager.disconnect()

        } else if (status == 0 && newState == 0) {
            DeviceBluetoothManager.connectState = YCBBlueConnectHelper.BLEConnectState.DisConnect
            DeviceBluetoothManager.battery = ""
            DeviceBluetoothManager.disconnect()
            DeviceBluetoothManager._events.tryEmit(
                DeviceBluetoothManager.DeviceEvent.Disconnected(
                    device,
                    DeviceBluetoothManager.isDeviceBound
                )
            )
        } else {
            // Any other pair lands here, e.g. status 0 with newState 2, or status 133 with
            // newState 0, and it emits Disconnected and then retries.
            DeviceBluetoothManager._events.tryEmit(
                DeviceBluetoothManager.DeviceEvent.Disconnected(
                    device,
                    DeviceBluetoothManager.isDeviceBound
                )
            )
            // Disconnects and cancels the J22 timer before retrying with the value stored under
            // the Blue_Tooth key.
            J22BluetoothManager.instance.disConnect()
            J22BluetoothManager.instance.cancelTimer()
            J22BluetoothManager.instance
                .retryConnectBlue(MMkvHelper.getString("Blue_Tooth"))
        }
    }

    /**
     * Reports Connecting with the constructor's isBound, then retries using the stored Blue_Tooth
     * value.
     */
    override fun onReconnect() {
        DeviceBluetoothManager._events.tryEmit(
            DeviceBluetoothManager.DeviceEvent.Connecting(
                device,
                isBound
            )
        )
        J22BluetoothManager.instance.retryConnectBlue(MMkvHelper.getString("Blue_Tooth"))
    }

    override fun connectionFailed() {  // 连接失败
        // Clearing currentDevice makes checks on it, such as the one in connectTimeout, see no
        // active device; connectState is left unchanged here.
        DeviceBluetoothManager.timeoutJob?.cancel()
        DeviceBluetoothManager.currentDevice = null
        DeviceBluetoothManager.battery = ""

        DeviceBluetoothManager._events.tryEmit(
            DeviceBluetoothManager.DeviceEvent.ConnectFailed(
            device,
            "连接失败",
            isBound
        )
        )

    }

}
