/*
 * Maps a Bluetooth connection state onto the fragment's device display, and ignores any other
 * state.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.healthuser.model.DeviceInfoBean

internal fun HealthHomeFrag.mainUIUpdate(connectState: YCBBlueConnectHelper.BLEConnectState) {
    when (connectState) {
        YCBBlueConnectHelper.BLEConnectState.Connecting -> {
            // Built with two arguments, unlike the connected bean, which also carries a value.
            setDeviceInfo(DeviceInfoBean(true, YCBBlueConnectHelper.BLEConnectState.Connecting))
        }
        YCBBlueConnectHelper.BLEConnectState.Connected -> {
            // Connected does not set a bean here. It goes through getConnectStatus instead.
            getConnectStatus()
        }
        YCBBlueConnectHelper.BLEConnectState.DisConnect -> {
            // A disconnect resets the display through initBlueToothStatu.
            initBlueToothStatu()
        }
        else -> {
        }
    }
}
