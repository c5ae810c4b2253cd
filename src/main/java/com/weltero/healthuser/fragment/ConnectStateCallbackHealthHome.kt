/*
 * Turns Bluetooth connection state changes into UI updates by passing each state straight to the
 * fragment's mainUIUpdate.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.bracelet.YCBBlueConnectHelper

internal class ConnectStateCallbackHealthHome(private val frag: HealthHomeFrag) : Function1<YCBBlueConnectHelper.BLEConnectState, Unit> {
    override fun invoke(bleState: YCBBlueConnectHelper.BLEConnectState) {
        frag.mainUIUpdate(bleState)
    }
}
