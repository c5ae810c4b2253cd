/*
 * A no-argument callback that opens the system location settings screen from the fragment, using
 * request code 1001 for its result.
 */
package com.weltero.healthuser.fragment

import android.content.Intent
import android.provider.Settings

internal class GpsPermissionDialogCallback(private val frag: DynamicManagementFrag) : () -> Unit {
    override fun invoke() {
        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).also {
            frag.startActivityForResult(it, 1001)
        }
    }
}
