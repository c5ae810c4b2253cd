/*
 * Maps bracelet connection states onto the fragment's device display. Connecting and CellBattery
 * are shown directly, while Connected triggers a status query. DisConnect re-initialises the
 * Bluetooth status.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.bracelet.YCBBlueConnectHelper.BLEConnectState
import com.weltero.healthuser.model.DeviceInfoBean

/**
 * 说明：处理手环连接状态
 */
internal fun HealthHomeFrag.handleConnectState(status: BLEConnectState) {
    // Any other state falls into the empty else branch, which leaves the display unchanged.
    when (status) {
        BLEConnectState.Connecting -> {
            setDeviceInfo(DeviceInfoBean(true, BLEConnectState.Connecting))
        }

        BLEConnectState.Connected -> {
            getConnectStatus()
        }

        BLEConnectState.DisConnect -> {
            initBlueToothStatu()
        }

        BLEConnectState.CellBattery -> {
            setDeviceInfo(DeviceInfoBean(true, BLEConnectState.CellBattery))
        }

        else -> {}
    }
}
