/*
 * Opens the system location settings screen, started from the held fragment.
 */
package com.weltero.healthuser.fragment

import android.content.Intent
import android.provider.Settings

/**
 * Handles opening the system location settings.
 */
class ReqGpsPermissionDialogAction(private val frag: DynamicManagementNewFrag) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // The result comes back to the fragment with request code 1001.
        frag.startActivityForResult(intent, 1001)
    }
}
