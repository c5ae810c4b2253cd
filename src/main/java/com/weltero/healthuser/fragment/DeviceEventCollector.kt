package com.weltero.healthuser.fragment

import com.weltero.base.utils.DeviceBluetoothManager
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.network.utils.LogUtils

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for device event messages.
 * This class implements FlowCollector<DeviceBluetoothManager.DeviceEvent> to handle device-related events
 * such as connection status and battery level changes.
 *
 * @property frag The DynamicManagementNewFrag instance that will receive event updates
 */
class DeviceEventCollector(private val frag: DynamicManagementNewFrag) : FlowCollector<DeviceBluetoothManager.DeviceEvent> {

    /**
     * Handles incoming device events and updates the fragment state accordingly.
     *
     * @param event The DeviceEvent containing the event type and data
     */
    override suspend fun emit(event: DeviceBluetoothManager.DeviceEvent) {
        // Connection events update deviceInfo only for bound devices. For unbound devices,
        // deviceInfo is left unchanged.
        when (event) {
            is DeviceBluetoothManager.DeviceEvent.Connecting -> if (event.isBound) {
                // Each update replaces deviceInfo with a new bean instead of changing the existing
                // one.
                frag.setDeviceInfo(DeviceInfoBean(true, YCBBlueConnectHelper.BLEConnectState.Connecting, ""))
            }

            is DeviceBluetoothManager.DeviceEvent.Connected -> if (event.isBound) {
                frag.setDeviceInfo(DeviceInfoBean(true, YCBBlueConnectHelper.BLEConnectState.Connected, ""))
            }

            is DeviceBluetoothManager.DeviceEvent.ConnectFailed -> if (event.isBound) {
                // A failed connect is shown the same way as a disconnect.
                frag.setDeviceInfo(DeviceInfoBean(true, YCBBlueConnectHelper.BLEConnectState.DisConnect, ""))
            }

            is DeviceBluetoothManager.DeviceEvent.Disconnected -> if (event.isBound) {
                frag.setDeviceInfo(DeviceInfoBean(true, YCBBlueConnectHelper.BLEConnectState.DisConnect, ""))
            }

            is DeviceBluetoothManager.DeviceEvent.DataReceived -> {
            }

            is DeviceBluetoothManager.DeviceEvent.BatteryReceived -> {
                // Battery events skip the isBound check. They always mark the device Connected and
                // carry the reported battery value.
                LogUtils.e(frag.TAG, "BatteryReceived，电量多少呀" + event.battery)
                frag.setDeviceInfo(DeviceInfoBean(true, YCBBlueConnectHelper.BLEConnectState.Connected, event.battery))
            }

            else -> {
            }
        }

    }
}
