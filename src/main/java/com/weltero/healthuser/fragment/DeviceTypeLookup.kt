/*
 * Function object returning the string stored under the device_Type key in MMkvHelper.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.MMkvHelper

object DeviceTypeLookup : () -> String {
    override fun invoke(): String = MMkvHelper.getString("device_Type")
}
