/*
 * Opens the system location settings screen from the fragment, expecting a result under request
 * code 1001.
 */
package com.weltero.healthuser.fragment

import android.content.Intent
import android.provider.Settings

class GpsSettingsOpener(private val frag: DynamicManagementFrag) : () -> Unit {
    override fun invoke() {
        frag.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1001)
    }
}
