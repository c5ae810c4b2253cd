/*
 * Maps a Bluetooth connection state to a fragment update. Connecting shows a connecting device
 * info, Connected requests the connection status, and DisConnect resets the Bluetooth status.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.bracelet.YCBBlueConnectHelper.BLEConnectState
import com.weltero.healthuser.model.DeviceInfoBean

class HealthCustomFragMainUiUpdate(
    private val connectState: BLEConnectState,
    private val frag: HealthCustomFrag
) : () -> Unit {
    override fun invoke() {
        when (connectState) {
            BLEConnectState.Connecting -> {
                frag.setDeviceInfo(DeviceInfoBean(true,
                        BLEConnectState.Connecting
                    ))
            }
            BLEConnectState.Connected -> {
                frag.getConnectStatus()
            }
            BLEConnectState.DisConnect -> {
                frag.initBlueToothStatu()
            }
            else -> {
            }
        }
    }
}
