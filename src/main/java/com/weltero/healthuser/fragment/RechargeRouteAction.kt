/*
 * Opens the recharge screen and passes it the id card from the fragment's equity data.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager

internal class RechargeRouteAction(
    private val frag: HealthHomeFrag,
) : () -> Unit {
    override fun invoke() {
        // Clearing first drops keys left by other routes, and idCard is put as null when
        // equityBean is null.
        frag.bundle.clear()
        frag.bundle.putString("idCard", frag.equityBean?.idCard)
        RouteManager.goAct("/health/com/weltero/health/act/RechargeAct", frag.bundle)
    }
}
