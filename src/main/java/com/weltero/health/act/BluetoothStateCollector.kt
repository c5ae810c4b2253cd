/*
 * Reacts to each bluetooth and location state from SystemStateMonitor for the activity. Losing
 * bluetooth disconnects DeviceBluetoothManager. Having both on marks the selected watch as
 * binding, restarts the rebind flow when needed, and refreshes that watch's row.
 */
package com.weltero.health.act

import android.util.Log

import com.weltero.base.utils.DeviceBluetoothManager
import com.weltero.common.receiver.SystemStateMonitor

import kotlinx.coroutines.flow.FlowCollector

private class BluetoothStateCollector(private val activity: HealthWuLianNewAct) :
    FlowCollector<SystemStateMonitor.State> {

    override suspend fun emit(value: SystemStateMonitor.State) {
        Log.d("Monitor", "蓝牙: ${value.bluetoothEnabled}, 定位: ${value.locationEnabled}")

        if (!value.bluetoothEnabled) {
            DeviceBluetoothManager.disconnect()
        } else if (value.bluetoothEnabled && value.locationEnabled) {
            val bean = activity.watchChooseBean
            if (bean != null) {
                bean.isBinding = true
                // 重新连接蓝牙
                if (bean.watchType == null || bean.watchType != 1) {
                    // The rebind restarts only for a bindStatus of 0, although isBinding was
                    // already set above for every selected watch.
                    if (bean.bindStatus == 0) {
                        activity.startCount()
                        activity.reBinderBluetooth(bean)
                    }
                }
                activity.choosePostionWT?.let {
                    activity.watchAdapter.data[it].isBinding = true
                    activity.watchAdapter.notifyItemChanged(it)
                }
            }
        }
    }
}
