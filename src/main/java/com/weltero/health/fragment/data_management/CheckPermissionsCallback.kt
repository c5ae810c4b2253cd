/*
 * Handles the result of a permission request for the fragment. When permission is granted, it
 * opens the location settings screen if GPS is off. If GPS is on, it opens the measure screen for
 * the bound device, or the scale search screen when no device is bound. A denied result does
 * nothing.
 */
package com.weltero.health.fragment.data_management

import android.content.Intent
import android.os.Parcelable
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.isGpsOpen
import com.weltero.common.util.CommonUtils

internal class CheckPermissionsCallback(private val frag: TZhongDataManageFrag) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            val activity = frag.requireActivity()
            if (!isGpsOpen(activity)) {
                val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                frag.startActivityForResult(intent, frag.REQUEST_ENABLE_GPS)
            } else if (frag.bindDevice != null) {
                // Setting isMeasuring to true makes InitDataEventCollector skip saving live
                // results while the measure screen is open.
                frag.stopTimer()
                frag.isMeasuring = true
                frag.bundle.clear()
                frag.bundle.putParcelable("deviceInfo", frag.bindDevice as Parcelable?)
                RouteManager.goAct("/health/com/weltero/health/act/binddevice/BodyFatMeasureAct", frag.bundle)
            } else {
                frag.bundle.clear()
                frag.bundle.putString("deviceType", "3")
                frag.bundle.putString("userId", CommonUtils.getMyUserId())
                RouteManager.goAct("/health/com/weltero/health/act/binddevice/BodyFatScaleSearchAct", frag.bundle)
            }
        }
    }
}
