/*
 * Android BLE scan callback that passes each scan result and each failure code to the two lambdas
 * given at construction; the callback type is dropped.
 */
package uts.sdk.modules.yhOta

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult

class DfuScanCallback(
    private val resultHandler: (ScanResult) -> Unit,
    private val failedHandler: (errorCode: Int) -> Unit
) : ScanCallback() {

    override fun onScanResult(_callbackType: Int, result: ScanResult) {
        resultHandler(result)
    }

    override fun onScanFailed(errorCode: Int) {
        failedHandler(errorCode)
    }
}
