/*
 * Opens the info simple screen by its route, passing no extras.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager

internal object DialogInfoUnRouteAction : () -> Unit {
    override fun invoke() {
        RouteManager.goAct("/com/weltero/health/act/InfoSimpleAct")
    }
}
