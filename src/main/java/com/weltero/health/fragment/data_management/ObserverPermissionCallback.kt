/*
 * Handles the Bluetooth permission result. If permission is granted, it opens the location
 * settings screen when GPS is off, and otherwise starts the fragment's scan and connect. A denied
 * result does nothing.
 */
package com.weltero.health.fragment.data_management

import android.content.Intent
import com.weltero.common.bracelet.isGpsOpen

internal class ObserverPermissionCallback(private val frag: TZhongDataManageFrag) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            val activity = frag.requireActivity()
            if (!isGpsOpen(activity)) {
                val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                frag.startActivityForResult(intent, frag.REQUEST_ENABLE_GPS)
            } else {
                frag.searchAndConnect()
            }
        }
    }
}
