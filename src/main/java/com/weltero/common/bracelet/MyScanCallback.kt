/*
 * Adapts Android BLE scan callbacks to a single lambda. Each scan result that carries a non-empty
 * device name and address is logged and passed to the constructor's callback. Scan start failures
 * become user-facing toasts, and results without a name are dropped silently.
 */
package com.weltero.common.bracelet

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import com.weltero.common.util.CommonToastUtils
import com.weltero.network.utils.LogUtils

/**
 * The result lambda is a var, so callers can replace the receiver; it gets the name first, then
 * the MAC address.
 */
class MyScanCallback(var result: ((deviceName: String, deviceMac: String) -> Unit)) :
    ScanCallback() {
    override fun onScanResult(callbackType: Int, result: ScanResult?) {
        super.onScanResult(callbackType, result)
        // A null ScanResult is ignored, and duplicates are not filtered, so the same device can be
        // reported many times.
        result?.let {
            val device = it.device
            // Only report devices that expose both a name and an address
            if (!it.device.name.isNullOrEmpty() && !device.address.isNullOrEmpty()) {
                LogUtils.d("deviceName:${it.device.name};address:${device.address};bondState:${device.bondState};type:${device.type}")
                this.result.invoke(it.device.name, device.address)
            }
        }
    }

    override fun onBatchScanResults(results: MutableList<ScanResult>?) {
        super.onBatchScanResults(results)
    }

    override fun onScanFailed(errorCode: Int) {
        super.onScanFailed(errorCode)
        // Each of the five known error codes maps to one toast; any other code falls through the
        // when and shows nothing.
        when (errorCode) {
            ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED -> {
                CommonToastUtils.showToast("无法启动功率优化扫描，因为不支持此功能,请关闭蓝牙后重试。。")
            }

            ScanCallback.SCAN_FAILED_INTERNAL_ERROR -> {
                CommonToastUtils.showToast("由于蓝牙内部错误，无法启动扫描,请关闭蓝牙后重试。。")
            }

            ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> {
                CommonToastUtils.showToast("无法启动扫描，因为无法注册应用程序,请关闭蓝牙后重试。。")
            }

            ScanCallback.SCAN_FAILED_SCANNING_TOO_FREQUENTLY -> {
                CommonToastUtils.showToast("由于应用程序尝试扫描太频繁，无法启动扫描,请关闭蓝牙后重试。。")
            }

            ScanCallback.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES -> {
                CommonToastUtils.showToast("由于硬件资源不足，无法启动扫描,请关闭蓝牙后重试。。")
            }

        }
    }

    private fun checkBondState(bondState: Int) {
    }

    private fun checkBlueType(type: Int) {
    }
}
