/*
 * Invoking this object asks RouteManager to open the DeviceChoiceAct route.
 */
package com.weltero.health.fragment

import com.weltero.common.arouter.RouteManager

internal object DeviceChoiceRoute : () -> Unit {
    override fun invoke() {
        RouteManager.goAct("/com/weltero/health/act/DeviceChoiceAct")
    }

}
