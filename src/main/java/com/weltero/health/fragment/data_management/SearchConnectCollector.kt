/*
 * Connects to the first scanned device it receives. It stores that device as the fragment's
 * qnScanInfo, so later results do not start another connection.
 */
package com.weltero.health.fragment.data_management

import com.weltero.common.util.BodyFatScaleUtils
import com.weltero.health.model.LSEDeviceInfoApp
import com.weltero.network.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector

/** Connects to the first scanned QN scale and then stops scanning. */
internal class SearchConnectCollector(private val frag: TZhongDataManageFrag) : FlowCollector<LSEDeviceInfoApp> {

    override suspend fun emit(value: LSEDeviceInfoApp) {
        // Results that arrive after the fragment is detached are dropped before any state changes.
        if (!frag.isAdded) {
            return
        }

        LogUtils.e(frag.TAG, "scanDevicesForMac:" + value + ",qnScanInfo:" + frag.qnScanInfo)
        if (frag.qnScanInfo == null) {
            frag.qnScanInfo = value
            LogUtils.e(frag.TAG, "qnScanInfo:" + value.qnDevice)
            BodyFatScaleUtils.connectQN(value.qnDevice!!)
        }
        LogUtils.e(frag.TAG, "release:" + value.qnDevice)
        // The scanner is released on every emission, including those ignored because a device was
        // already stored.
        frag.bluetoothManager.release()
    }
}
