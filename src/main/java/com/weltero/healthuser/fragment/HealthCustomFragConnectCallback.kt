/*
 * Adapts the connect helper's state callback by handing each BLEConnectState straight to the
 * fragment's mainUIUpdate.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.bracelet.YCBBlueConnectHelper.BLEConnectState

class HealthCustomFragConnectCallback(private val frag: HealthCustomFrag) :
    (BLEConnectState) -> Unit {
    override fun invoke(connectState: BLEConnectState) {
        frag.mainUIUpdate(connectState)
    }
}
