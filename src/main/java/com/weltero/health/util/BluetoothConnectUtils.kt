/*
 * Keeps one instance, built on the application context, and a list of running LE callbacks shared
 * by scanDevices, which adds and removes entries, and release, which stops them all. restartScan
 * and scanDevicesForMac are both built on scanDevices. A type 1 flow adds scale SDK results only
 * if blueManage reports initialized when collection starts.
 */
package com.weltero.health.util

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import com.calrovia.android.ble.core.valueobject.DeviceInfo
import com.qn.device.out.QNBleApi
import com.weltero.common.util.BlueUtil
import com.weltero.common.util.BodyFatScaleUtils
import com.weltero.health.model.LSEDeviceInfoApp
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter

/**
 * Nearby Bluetooth devices as flows of LSEDeviceInfoApp, from the phone's LE scan. Type 1 (body-fat
 * scales) also searches through the scale SDK and turns QN scales into QNBleDevice. A flow's scan
 * stops when its collector ends or release() is called.
 */
@SuppressLint("MissingPermission")
class BluetoothConnectUtils private constructor(private val context: Context) {

    companion object {
        /**
         * Passed to the scale SDK search each time a type 1 flow starts collecting.
         */
        private const val SEARCH_MILLS = 30_000

        @SuppressLint("StaticFieldLeak")
        private var instance: BluetoothConnectUtils? = null

        /**
         * Only the first call's context is used; keeping the application context rather than an
         * activity ties the instance to the process, not to a screen.
         */
        fun getInstance(context: Context): BluetoothConnectUtils =
            instance ?: BluetoothConnectUtils(context.applicationContext).also { instance = it }
    }

    /**
     * Holds the callbacks of LE scans that are running: each is added when its flow starts
     * scanning and removed when that flow closes, so release can stop the scans of flows still
     * open.
     */
    private val scanCallbacks = mutableListOf<ScanCallback>()

    /**
     * Initialises the scale SDK once; onInit runs when it is ready.
     */
    fun bleFatDeviceInit(onInit: () -> Unit) {
        if (!BlueUtil.blueManage.isInitialized) {
            BodyFatScaleUtils.initBleSDK(context)
        }
        // onInit is called at once on the calling thread, including when the SDK was already
        // initialized.
        onInit()
    }

    fun scanDevices(type: Int = 0): Flow<LSEDeviceInfoApp> = callbackFlow {
        // A missing service, a missing adapter or Bluetooth being off each give a null scanner.
        // The flow then gets nothing from LE scanning but still stays open until closed, and a
        // type 1 flow may still receive SDK results.
        val scanner = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)
            ?.adapter?.takeIf { it.isEnabled }?.bluetoothLeScanner
        val callback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                trySend(LSEDeviceInfoApp().apply {
                    deviceName = result.device.name
                    macAddress = result.device.address
                    rssi = result.rssi
                    // Only type 1 scans turn devices into a QNBleDevice, and only when the
                    // advertised name contains QN; a device with no name never matches.
                    if (type == 1 && deviceName?.contains("QN") == true) {
                        qnDevice = QNBleApi.getInstance(context)
                            .buildDevice(result.device, result.rssi, result.scanRecord?.bytes) { _, _ -> }
                    }
                })
            }
        }
        scanner?.let {
            scanCallbacks.add(callback)
            it.startScan(callback)
        }
        if (type == 1 && BlueUtil.blueManage.isInitialized) {
            BlueUtil.blueManage.search(SEARCH_MILLS) { info: DeviceInfo ->
                trySend(LSEDeviceInfoApp().apply {
                    deviceName = info.deviceName
                    macAddress = info.mac
                    deviceSN = info.sn
                    lseDeviceInfo = info
                })
            }
        }
        awaitClose {
            scanCallbacks.remove(callback)
            scanner?.stopScan(callback)
            if (type == 1 && BlueUtil.blueManage.isInitialized) BlueUtil.blueManage.stopSearch()
        }
    }

    /**
     * Stops the scans that run, then scans again.
     */
    fun restartScan(type: Int = 0): Flow<LSEDeviceInfoApp> {
        release()
        return scanDevices(type)
    }

    fun scanDevicesForMac(mac: String): Flow<LSEDeviceInfoApp> =
        scanDevices(1).filter { it.macAddress.equals(mac, true) }

    fun release() {
        val scanner = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter?.bluetoothLeScanner
        scanCallbacks.forEach { scanner?.stopScan(it) }
        scanCallbacks.clear()
        if (BlueUtil.blueManage.isInitialized) BlueUtil.blueManage.stopSearch()
    }
}
