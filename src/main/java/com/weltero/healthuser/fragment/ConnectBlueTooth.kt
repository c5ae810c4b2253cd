package com.weltero.healthuser.fragment

import com.weltero.common.LogUtils
import com.weltero.common.bracelet.YCBBlueConnectHelper

suspend inline fun connectBlueTooth(mac: String, frag: DynamicManagementFrag) {
    LogUtils.d("HealthFrag Connect!!!")
    // Each state reported during the connection attempt is forwarded to the fragment through this
    // callback.
    val callback = ConnectStateCallback(frag)
    // The third argument is left at its default value
    YCBBlueConnectHelper.connectionBlueTooth(
        mac,
        true
    ) { callback(it) }
}
