/*
 * Translates one Bluetooth connection state into a fragment update when invoked. The state and
 * fragment are fixed at construction, so each instance applies exactly one state. Connecting,
 * Connected and CellBattery push a bound DeviceInfoBean carrying that same state. DisConnect hands
 * off to the fragment, and any other state does nothing.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.healthuser.model.DeviceInfoBean

class MainUIUpdateAction(
    private val connectState: YCBBlueConnectHelper.BLEConnectState,
    private val frag: DynamicManagementFrag
) {
    operator fun invoke() {

                when (connectState) {
                    YCBBlueConnectHelper.BLEConnectState.Connecting -> {
                        frag.setDeviceInfo(DeviceInfoBean(
                            bindState = true,
                            connectState = YCBBlueConnectHelper.BLEConnectState.Connecting
                        ))
                    }

                    YCBBlueConnectHelper.BLEConnectState.Connected -> {
                        // For Connected, getConnectStatus runs before the device info is set, so
                        // both happen in that order within one call.
                        frag.getConnectStatus()
                        frag.setDeviceInfo(DeviceInfoBean(
                            bindState = true,
                            connectState = YCBBlueConnectHelper.BLEConnectState.Connected
                        ))
                    }

                    YCBBlueConnectHelper.BLEConnectState.DisConnect -> {
                        // Disconnect builds no bean and leaves the whole update to
                        // initBlueToothStatu.
                        frag.initBlueToothStatu()
                    }

                    YCBBlueConnectHelper.BLEConnectState.CellBattery -> {
                        frag.setDeviceInfo(DeviceInfoBean(
                            bindState = true,
                            connectState = YCBBlueConnectHelper.BLEConnectState.CellBattery
                        ))
                    }

                    else -> {}
                }

    }
}
