/*
 * Immutable device status: binding must be given; connection defaults to DisConnect, battery text
 * to empty.
 */
package com.weltero.healthuser.model

import com.weltero.common.bracelet.YCBBlueConnectHelper

data class DeviceInfoBean(
    val bindState: Boolean,
    val connectState: YCBBlueConnectHelper.BLEConnectState = YCBBlueConnectHelper.BLEConnectState.DisConnect,
    val battery: String = ""
)
