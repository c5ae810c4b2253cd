/*
 * Opens the system location settings, then polls in the supplied scope whether the GPS provider is
 * enabled, calling onGpsEnabled once as soon as it is.
 */
package com.weltero.healthuser.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GpsPermissionHelper(
    private val activity: Activity,
    private val scope: CoroutineScope,
    private val onGpsEnabled: () -> Unit
) {

    fun requestEnableGps() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        activity.startActivity(intent)

        // startActivity returns at once, so polling runs while the user is on the settings screen.
        scope.launch {
            val gpsCheckInterval = 1_000L // 每秒检查一次
            val retries = 10 // 最多等待10秒

            // Ten checks, each after a one-second delay; if GPS stays off throughout, nothing is
            // called.
            for (i in 0 until retries) {
                delay(gpsCheckInterval)
                if (isGpsEnabled()) {
                    onGpsEnabled() // 回调
                    return@launch
                }
            }
            // 超时未开启GPS
        }
    }

    private fun isGpsEnabled(): Boolean {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
