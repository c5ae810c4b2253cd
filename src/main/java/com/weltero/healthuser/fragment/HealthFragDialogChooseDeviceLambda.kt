/*
 * Takes the chosen device type, puts it under "type" in the fragment's shared bundle and opens
 * DeviceActiveAct with that bundle.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager

internal class HealthFragDialogChooseDeviceLambda(private val healthFrag: HealthFrag) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // The bundle is shared, so clearing it first stops earlier keys from being passed along.
        healthFrag.bundle.clear()
        healthFrag.bundle.putInt("type", it)
        RouteManager.goAct("/com/weltero/health/act/DeviceActiveAct", healthFrag.bundle)
    }
}
