/*
 * Immutable snapshot of bind state, bracelet connection state and battery text, where connection
 * defaults to DisConnect and battery to empty.
 */
package com.weltero.health.model

import com.weltero.common.bracelet.YCBBlueConnectHelper

data class DeviceInfoBean(
        //绑定状态
        val bindState: Boolean,
        //连接上手环状态
        val connectState: YCBBlueConnectHelper.BLEConnectState = YCBBlueConnectHelper.BLEConnectState.DisConnect,
        //电量百分比
        val battery: String = ""
)
