/*
 * Adapts the Bluetooth connection callback by passing each connection state it receives to the
 * fragment's mainUIUpdate.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.bracelet.YCBBlueConnectHelper

class ConnectStateCallback(private val frag: DynamicManagementFrag) : (YCBBlueConnectHelper.BLEConnectState) -> Unit {
    override fun invoke(connectState: YCBBlueConnectHelper.BLEConnectState) {
        frag.mainUIUpdate(connectState)
    }
}
