/*
 * Maps U32 connection-state updates for one device onto DeviceBluetoothManager, logging each
 * update first. Connected and DisConnect set connectState and emit the matching DeviceEvent;
 * Connecting only emits an event, and other states are ignored. On connect, bound devices also
 * request device info and start timers.
 */
package com.weltero.base.utils

import com.weltero.common.bracelet.YCBBlueConnectHelper.BLEConnectState
import com.weltero.network.utils.LogUtils
import kotlin.jvm.functions.Function1

class U32ConnectStateCallback(private val device: DeviceBluetoothManager.DeviceInfo) :
    Function1<BLEConnectState, Unit> {
    override fun invoke(status: BLEConnectState) {
        LogUtils.e(
            DeviceBluetoothManager.TAG,
            "U32 statusstatus:" + status + ",isDeviceBound------------- " + DeviceBluetoothManager.isDeviceBound + ",currentDevice----------" + DeviceBluetoothManager.currentDevice.toString()
        )
        when (status) {
            BLEConnectState.Connected -> {  // 已连接

                // Cancels the pending timeout job before anything else, so it cannot run after
                // this success.
                DeviceBluetoothManager.timeoutJob?.cancel()
                DeviceBluetoothManager.connectState = BLEConnectState.Connected
                DeviceBluetoothManager._events.tryEmit(
                    DeviceBluetoothManager.DeviceEvent.Connected(
                        device,
                        DeviceBluetoothManager.isDeviceBound
                    )
                )
                // Unbound connections only emit Connected; bound ones request device info right
                // away, unlike the J22 path, which syncs time after a delay.
                if (DeviceBluetoothManager.isDeviceBound) {
                    DeviceBluetoothManager.requestDeviceInfo()
                    DeviceBluetoothManager.startTimers()
                }


            }

            BLEConnectState.Connecting -> {  // 连接中
                DeviceBluetoothManager._events.tryEmit(
                    DeviceBluetoothManager.DeviceEvent.Connecting(
                        device,
                        DeviceBluetoothManager.isDeviceBound
                    )
                )
            }

            BLEConnectState.DisConnect -> {  // 已断开

                // The battery text is not cleared here, unlike the J22 and timeout paths.
                DeviceBluetoothManager.connectState = BLEConnectState.DisConnect
                LogUtils.e(
                    DeviceBluetoothManager.TAG,
                    "U32 statusstatus:" + status + ",isDeviceBound------------- " + DeviceBluetoothManager.isDeviceBound + ",currentDevice----------" + DeviceBluetoothManager.currentDevice.toString()
                )
                // disconnect runs only while a device is current, so a DisConnect that arrives
                // after currentDevice was cleared just emits the event.
                if (DeviceBluetoothManager.currentDevice != null) {
                    DeviceBluetoothManager.disconnect()
                }

                DeviceBluetoothManager._events.tryEmit(
                    DeviceBluetoothManager.DeviceEvent.Disconnected(
                        device,
                        DeviceBluetoothManager.isDeviceBound
                    )
                )

            }

            else -> {}
        }
    }
}
