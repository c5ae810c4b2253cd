/*
 * When invoked, opens the system location settings screen through startActivityForResult, using
 * request code 1001.
 */
package com.weltero.healthuser.fragment

import android.content.Intent
import android.provider.Settings

internal class GpsSettingsAction(private val frag: HealthHomeFrag) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        frag.startActivityForResult(intent, 1001)
    }
}
