/*
 * Maps one Bluetooth bracelet connection state onto the matching fragment UI refresh when run is
 * called.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.healthuser.model.DeviceInfoBean

class ConnectStateUiUpdate(
    private val connectState: YCBBlueConnectHelper.BLEConnectState,
    private val frag: DynamicManagementFrag
) {
    fun run() {
        when (connectState) {
        YCBBlueConnectHelper.BLEConnectState.Connected -> frag.getConnectStatus()
        YCBBlueConnectHelper.BLEConnectState.Connecting ->
            frag.setDeviceInfo(DeviceInfoBean(true, YCBBlueConnectHelper.BLEConnectState.Connecting))
        // Disconnect resets the Bluetooth status display; every other state falls to the empty
        // branch and changes nothing.
        YCBBlueConnectHelper.BLEConnectState.DisConnect ->
            frag.initBlueToothStatu()
        else -> {
        }
    }
}
}
