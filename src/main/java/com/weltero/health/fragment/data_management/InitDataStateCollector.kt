/*
 * Watches Bluetooth and location state. If either is off, it releases the scanner, stops the timer
 * and disconnects the bound scale. When both are on, it restarts scanning and, unless
 * isAutoConnect is set, opens the measure or search screen.
 */
package com.weltero.health.fragment.data_management

import android.os.Parcelable
import android.util.Log
import com.weltero.common.arouter.RouteManager
import com.weltero.common.receiver.SystemStateMonitor
import com.weltero.common.util.BodyFatScaleUtils
import com.weltero.common.util.CommonUtils
import kotlinx.coroutines.flow.FlowCollector

/** Reacts to Bluetooth / location state changes. */
internal class InitDataStateCollector(private val frag: TZhongDataManageFrag) : FlowCollector<SystemStateMonitor.State> {

    override suspend fun emit(value: SystemStateMonitor.State) {
        Log.d("Monitor", "蓝牙: " + value.bluetoothEnabled + ", 定位: " + value.locationEnabled)
        // Both must be on; for example, Bluetooth on with location off still takes the release
        // branch.
        if (!(value.bluetoothEnabled && value.locationEnabled)) {
            frag.bluetoothManager.release()
            frag.stopTimer()
            val bean = frag.bindDevice
            if (bean != null) {
                BodyFatScaleUtils.onDisconnectOrRelease(bean.modelType, bean.mac)
            }
        } else {
            frag.searchAndConnect()
            // Uses the same bundle keys and routes as CheckPermissionsCallback, but does not set
            // isMeasuring.
            if (!frag.isAutoConnect) {
                if (frag.bindDevice != null) {
                    frag.stopTimer()
                    frag.bundle.clear()
                    frag.bundle.putParcelable("deviceInfo", frag.bindDevice as Parcelable?)
                    RouteManager.goAct("/health/com/weltero/health/act/binddevice/BodyFatMeasureAct", frag.bundle)
                } else {
                    frag.bundle.clear()
                    frag.bundle.putString("deviceType", "3")
                    frag.bundle.putString("userId", CommonUtils.getMyUserId())
                    RouteManager.goAct("/health/com/weltero/health/act/binddevice/BodyFatScaleSearchAct", frag.bundle)
                }
            }
        }
    }
}
