/*
 * Starts a Bluetooth connection to the given MAC address and passes every reported connection
 * state to the fragment's mainUIUpdate through HealthCustomFragConnectCallback.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.LogUtils
import com.weltero.common.bracelet.YCBBlueConnectHelper

class HealthCustomFragConnect(private val mac: String, private val frag: HealthCustomFrag) :
    () -> Unit {
    override fun invoke() {
        LogUtils.d("HealthFrag Connect!!!")

        val callback = HealthCustomFragConnectCallback(frag)
        // the third parameter keeps its default value
        YCBBlueConnectHelper.connectionBlueTooth(
            mac,
            true
        ) { callback(it) }
    }
}
