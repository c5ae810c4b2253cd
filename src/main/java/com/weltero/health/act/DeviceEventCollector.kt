/*
 * Turns DeviceBluetoothManager events into UI updates on the activity. Bound connects and
 * disconnects only set linkStatus of the first watch row, "0" on connect and "1" on disconnect,
 * and refresh that row. An unbound connect activates the selected watch instead. A failed
 * connection shows a retry toast unless the name is a Huawei device. Connecting, DataReceived and
 * any other event are ignored.
 */
package com.weltero.health.act

import androidx.lifecycle.lifecycleScope

import com.weltero.base.utils.DeviceBluetoothManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.network.utils.LogUtils

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class DeviceEventCollector(private val activity: HealthWuLianNewAct) :
    FlowCollector<DeviceBluetoothManager.DeviceEvent> {

    override suspend fun emit(value: DeviceBluetoothManager.DeviceEvent) {
        when (value) {
            is DeviceBluetoothManager.DeviceEvent.Connecting -> {

            }

            is DeviceBluetoothManager.DeviceEvent.Connected -> {
                LogUtils.e(
                    "进了几次呀，为啥会重复调呀" + value.device.name + "," + value.isBound
                )
                if (value.isBound) {
                    // Only row 0 is updated here, and choosePostionWT is not consulted.
                    activity.watchAdapter.data[0].linkStatus = "0"
                    activity.watchAdapter.notifyItemChanged(0)
                } else {
                    // This runs in lifecycleScope, so the activation is tied to the activity's
                    // lifecycle. watchChooseBean is read when the coroutine runs, not when the
                    // event arrives, and a null selection skips the activation.
                    activity.lifecycleScope.launch {
                        LogUtils.e(
                            "重复绑定接口了？" + activity.watchChooseBean
                        )
                        activity.watchChooseBean?.let { bean ->
                            activity.activeDevice(bean)
                        }
                    }
                }
            }

            is DeviceBluetoothManager.DeviceEvent.ConnectFailed -> {
                val name = value.device.name
                // The device name must be non-null when it reaches this point.
                if (!CommonUtils.isHuaWeiDevice(name!!)) {
                    CommonToastUtils.showToast("蓝牙连接失败，请重试")
                }
            }

            is DeviceBluetoothManager.DeviceEvent.Disconnected -> {
                if (value.isBound) {
                    activity.watchAdapter.data[0].linkStatus = "1"
                    activity.watchAdapter.notifyItemChanged(0)
                }
            }

            is DeviceBluetoothManager.DeviceEvent.DataReceived -> {

            }
            else -> {}
        }
    }
}
