/*
 * Handles the result of the rebind request and checks the prerequisites in order. If the request
 * was denied, nothing happens. If granted, it first opens location settings when GPS is off. Next
 * it requests bluetooth enable when the adapter is missing or off. Only when both are on does it
 * call onConnectDevice for the bean. Each missing prerequisite starts one activity for result and
 * stops there, so the connection waits for a later call.
 */
package com.weltero.health.act

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.provider.Settings

import com.weltero.common.bracelet.isGpsOpen
import com.weltero.network.model.Device

private class ReBinderBluetoothResult(
    private val activity: HealthWuLianNewAct,
    private val bean: Device,
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (result) {
            if (!isGpsOpen(activity)) {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                activity.startActivityForResult(intent, activity.REQUEST_ENABLE_GPS)
            } else {
                if (activity.bluetoothAdapter == null || !activity.bluetoothAdapter!!.isEnabled) {
                    val enableBtIntent =
                        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    activity.startActivityForResult(enableBtIntent, activity.REQUEST_ENABLE_BT)
                } else {
                    activity.onConnectDevice(bean)
                }
            }
        }
    }
}
