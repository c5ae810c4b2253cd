/*
 * Function object that opens the DeviceChoiceAct route through RouteManager when invoked.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager

object DeviceChoiceNavigation : () -> Unit {
    override fun invoke() {
        RouteManager.goAct("/com/weltero/health/act/DeviceChoiceAct")
    }
}
