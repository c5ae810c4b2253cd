package com.weltero.healthuser.fragment

import com.weltero.common.LogUtils
import com.weltero.common.bracelet.YCBBlueConnectHelper

/**
 * Starts a connection to the given MAC. Every later state change reaches the fragment through a
 * ConnectStateCallback.
 */
internal class ConnectDeviceTask(private val mac: String, private val frag: HealthHomeFrag) {
    fun run() {
        LogUtils.d("HealthFrag Connect!!!")
        // The third parameter keeps its default value; the state callback is passed as trailing lambda
        YCBBlueConnectHelper.connectionBlueTooth(mac, true) { ConnectStateCallbackHealthHome(frag).invoke(it) }
    }
}
