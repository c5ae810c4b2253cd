/*
 * Supplies the stored device type, read from MMKV under the device_Type key.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.MMkvHelper

internal object DeviceTypeProvider : () -> String {
    override fun invoke(): String {
        return MMkvHelper.getString("device_Type")
    }
}
