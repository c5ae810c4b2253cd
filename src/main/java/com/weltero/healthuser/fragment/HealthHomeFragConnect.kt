/*
 * Logs the MAC address and starts a Bluetooth connection, passing a callback object that holds the
 * fragment so it can receive state updates.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.network.utils.LogUtils

/** 连接蓝牙设备并设置连接状态回调。 */
internal fun connectBlueTooth(frag: HealthHomeFrag, mac: String) {
    LogUtils.d("HealthFrag Connect!!!$mac")
    YCBBlueConnectHelper.connectionBlueTooth(mac,true, result = ConnectStateCallbackHealthHome(frag))
}
