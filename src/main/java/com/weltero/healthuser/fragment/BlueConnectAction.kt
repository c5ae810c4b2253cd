/*
 * Connects the fragment's activity to the watch whose MAC address and name are stored, passing a
 * fixed device type string.
 */
package com.weltero.healthuser.fragment

import com.weltero.base.utils.DeviceBluetoothManager
import com.weltero.common.util.CommonUtils

internal class BlueConnectAction(
    private val frag: HealthHomeNewFrag
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        val macAddress = CommonUtils.getBlueToothMac()
        // If no MAC address is stored, no connection is attempted.
        macAddress?.let {
            val deviceInfo = DeviceBluetoothManager.DeviceInfo(
                macAddress,
                CommonUtils.getBlueToothName(),
                "Watch_Type"
            )
            DeviceBluetoothManager.connect(
                frag.requireActivity(),
                deviceInfo,
                true
            )
        }
    }
}
