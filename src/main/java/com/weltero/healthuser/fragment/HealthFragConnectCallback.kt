/*
 * Passes each Bluetooth connection state from the bracelet helper to the fragment's mainUIUpdate.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.bracelet.YCBBlueConnectHelper

internal class HealthFragConnectCallback(private val healthFrag: HealthFrag) : (YCBBlueConnectHelper.BLEConnectState) -> Unit {
    override fun invoke(it: YCBBlueConnectHelper.BLEConnectState) {
        healthFrag.mainUIUpdate(it)
    }
}
