/*
 * Turns Bluetooth device events from DeviceBluetoothManager into DeviceInfoBean updates on the
 * fragment, logging each handled event. Connection events change the shown state only for a bound
 * device. Connecting maps to Connecting, Connected maps to Connected, and both failure and
 * disconnection map to DisConnect. Battery events report Connected with the battery value whatever
 * the bound flag, while data events and any other events are ignored. Every bean passed has true
 * as its first argument, and connection beans carry an empty third argument.
 */
package com.weltero.healthuser.fragment

import com.weltero.base.utils.DeviceBluetoothManager
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.network.utils.LogUtils

import kotlinx.coroutines.flow.FlowCollector

internal class DeviceEventCollectorHealthHomeNew(
    private val frag: HealthHomeNewFrag
) : FlowCollector<DeviceBluetoothManager.DeviceEvent> {
    /**
     * The collected flow calls this once per event, and as a suspend function it runs in the
     * collecting coroutine.
     */
    override suspend fun emit(value: DeviceBluetoothManager.DeviceEvent) {
        when (value) {
            is DeviceBluetoothManager.DeviceEvent.Connecting -> {
                LogUtils.e(frag.TAG, "Connecting" + value.device.name + "," + value.isBound)
                // Events for an unbound device are logged but leave the fragment untouched.
                if (value.isBound) {
                    frag.setDeviceInfo(
                        DeviceInfoBean(
                            true,
                            YCBBlueConnectHelper.BLEConnectState.Connecting,
                            ""
                        )
                    )
                }
            }

            is DeviceBluetoothManager.DeviceEvent.Connected -> {
                LogUtils.e(
                    frag.TAG,
                    "进了几次呀，为啥会重复调用呀" + value.device.name + "," + value.isBound
                )
                if (value.isBound) {
                    frag.setDeviceInfo(
                        DeviceInfoBean(
                            true,
                            YCBBlueConnectHelper.BLEConnectState.Connected,
                            ""
                        )
                    )
                }
            }

            is DeviceBluetoothManager.DeviceEvent.ConnectFailed -> {
                LogUtils.e(
                    frag.TAG,
                    "ConnectFailed进了几次呀，为啥会重复调用呀" + value.device.name + "," + value.isBound
                )
                // A failed connection is shown the same way as a disconnection.
                if (value.isBound) {
                    frag.setDeviceInfo(
                        DeviceInfoBean(
                            true,
                            YCBBlueConnectHelper.BLEConnectState.DisConnect,
                            ""
                        )
                    )
                }
            }

            is DeviceBluetoothManager.DeviceEvent.Disconnected -> {
                LogUtils.e(
                    frag.TAG,
                    "Disconnected进了几次呀，为啥会重复调用呀" + value.device.name + "," + value.isBound
                )
                if (value.isBound) {
                    frag.setDeviceInfo(
                        DeviceInfoBean(
                            true,
                            YCBBlueConnectHelper.BLEConnectState.DisConnect,
                            ""
                        )
                    )
                }
            }

            is DeviceBluetoothManager.DeviceEvent.DataReceived -> {
            }

            is DeviceBluetoothManager.DeviceEvent.BatteryReceived -> {
                LogUtils.e(frag.TAG, "BatteryReceived，电量多少呀" + value.battery)
                // There is no bound check here, so any battery reading also marks the device as
                // connected. The battery value fills the third argument, which the connection
                // events leave empty.
                frag.setDeviceInfo(
                    DeviceInfoBean(
                        true,
                        YCBBlueConnectHelper.BLEConnectState.Connected,
                        value.battery
                    )
                )
            }

            else -> {
            }
        }
    }
}
