package com.weltero.healthuser.act

import android.content.Intent
import android.provider.Settings

/**
 * Opens the system location settings; the screen checks GPS again when it comes back.
 */
class ReqGpsGrantedCallback(private val act: DeviceActiveAct) : () -> Unit {
    override fun invoke() {
        act.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1001)
    }
}
