/*
 * Opens the device choice screen through its router path.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager

object HealthCustomFragDeviceChoice: () -> Unit {
    override fun invoke() {

        RouteManager.goAct("/com/weltero/health/act/DeviceChoiceAct")
    }
}
