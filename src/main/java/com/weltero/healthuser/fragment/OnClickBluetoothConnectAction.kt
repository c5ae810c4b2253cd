package com.weltero.healthuser.fragment

import com.weltero.base.utils.DeviceBluetoothManager
import com.weltero.common.util.CommonUtils

/**
 * Handles click events for connecting to a Bluetooth device.
 * When triggered, it attempts to connect to the last connected device using its stored MAC address and name.
 */
class OnClickBluetoothConnectAction(private val frag: DynamicManagementNewFrag) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val blueToothMac = CommonUtils.getBlueToothMac()
        // With no stored MAC address, no connection is attempted and the click does nothing.
        if (blueToothMac != null) {
            // Reconnects with the stored MAC and name and the fixed type "Watch_Type".
            DeviceBluetoothManager.connect(
                frag.requireActivity(),
                DeviceBluetoothManager.DeviceInfo(
                    blueToothMac,
                    CommonUtils.getBlueToothName(),
                    "Watch_Type"
                ),
                true
            )
        }
    }
}
