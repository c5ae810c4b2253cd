/*
 * Exposes the Bluetooth and location switches as a cold Flow of State. Each collection registers
 * its own receiver for adapter-state and provider-change broadcasts. On each broadcast it re-reads
 * both flags and sends a fresh State. Nothing is emitted when collection starts, only after the
 * first broadcast. The receiver is unregistered when the collector cancels or the flow closes.
 */
package com.weltero.common.receiver

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object SystemStateMonitor {

    data class State(val bluetoothEnabled: Boolean, val locationEnabled: Boolean)

    /**
     * 监听蓝牙开关和位置信息开关状态
     * 返回一个 Flow<State>
     */
    fun observe(context: Context): Flow<State> = callbackFlow {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        /**
         * A null adapter, meaning the device has no Bluetooth, counts as disabled.
         */
        fun isBluetoothEnabled(): Boolean = bluetoothAdapter?.isEnabled == true

        fun isLocationEnabled(): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                locationManager.isLocationEnabled
            } else {
                // Before API 28, location is read from the secure LOCATION_MODE setting, and any
                // mode other than off counts as enabled.
                Settings.Secure.getInt(
                    context.contentResolver,
                    Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF
                ) != Settings.Secure.LOCATION_MODE_OFF
            }
        }

        val receiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context?, intent: Intent?) {
                when (intent?.action) {
                    BluetoothAdapter.ACTION_STATE_CHANGED,
                    LocationManager.PROVIDERS_CHANGED_ACTION -> {
                        // 状态变化时推送当前状态
                        trySend(
                            State(
                                bluetoothEnabled = isBluetoothEnabled(),
                                locationEnabled = isLocationEnabled()
                            )
                        )
                    }
                }
            }
        }

        val filter = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        }
        context.registerReceiver(receiver, filter)

        /**
         * awaitClose keeps the producer open until cancellation and then unregisters the receiver;
         * callbackFlow throws if the block ends without it.
         */
        awaitClose {
            context.unregisterReceiver(receiver)
        }
    }
}
