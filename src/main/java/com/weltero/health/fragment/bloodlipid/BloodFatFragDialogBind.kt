/*
 * Callback that opens the device choice screen through the router.
 */
package com.weltero.health.fragment.bloodlipid

import com.weltero.common.arouter.RouteManager

object BloodFatFragDialogBind : () -> Unit {
    override fun invoke() {
        RouteManager.goAct("/com/weltero/health/act/DeviceChoiceAct")
    }
}
