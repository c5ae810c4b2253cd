/*
 * Opens the recharge screen after clearing the fragment's shared bundle. It passes the idCard from
 * equityBean, which is null when equityBean is null.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager

internal class InterestDialogBindAction(
    private val frag: HealthHomeNewFrag
) : () -> Unit {
    override fun invoke() {
        frag.bundle.clear()
        frag.bundle.putString("idCard", frag.equityBean?.idCard)
        RouteManager.goAct(
            "/health/com/weltero/health/act/RechargeAct",
            frag.bundle
        )
    }
}
