package com.weltero.healthuser.act

import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the app's settings page, where the location and Bluetooth permissions are granted.
 */
class FactorySettingCallback(private val act: DeviceActiveAct) : () -> Unit {
    override fun invoke() {
        act.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", act.packageName, null)))
    }
}
